/*
 * Abstract binding for an empty-state layout that keeps the root layout and a public visible flag.
 * The flag's abstract setter, implemented by EmptyBinding, shows or hides that root.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EmptyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView tvEmpty
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setVisible(boolean visible);

    /**
     * The field is public, so writing it directly skips the dirty bit and rebind that setVisible
     * performs.
     */
    public boolean visible;
}
