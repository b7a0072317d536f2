/*
 * Base binding for a page with a back image above a RecyclerView. It binds no data and only
 * exposes those two views, which TitleListBinding2 supplies from its layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBinding extends ViewDataBinding {
    public final AppCompatImageView backImage;
    public final RecyclerView recyclerView;
    /**
     * The bottomNavigation and titleText arguments are accepted but not kept as fields.
     */
    public RecyclerPageBinding(Object bindingComponent, View root, int localFieldCount,
                                  AppCompatImageView backImage,
                                  RecyclerView recyclerView,
                                  ConstraintLayout bottomNavigation,
                                  AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.recyclerView = recyclerView;

    }

}
