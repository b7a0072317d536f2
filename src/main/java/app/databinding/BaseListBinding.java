/*
 * Abstract data-binding base for a list layout, holding a divider, a RecyclerView and an
 * empty-state text view as public final fields. Its constructor lets ViewDataBinding set up the
 * component, root and local field count first, then stores those three views so subclasses and
 * callers can reach them directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView emptyText;

    public BaseListBinding(Object bindingComponent, View root, int localFieldCount, View divider, Guideline guideline, RecyclerView recyclerView, AppCompatTextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }


}
