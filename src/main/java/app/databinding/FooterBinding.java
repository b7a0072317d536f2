/*
 * Binds a footer layout whose root LinearLayout holds a single Space, which is passed to
 * SpaceBaseBinding. mapBindings fills a two-slot array, with the root at 0 and the space_footer
 * view at 1. The constructor then tags the root and calls invalidateAll. No variables are bound,
 * so executeBindings just resets dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import playgame.free.win.dolphin.R;

public class FooterBinding extends SpaceBaseBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.space_footer, 1);
    }
    /**
     * Begins at -1 so hasPendingBindings is true at once; invalidateAll in the constructor then
     * sets it to exactly 1.
     */
    public long dirtyFlags = -1L;

    public FooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public FooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Space) bindings[1]
                );
        // Slot 0 holds the root view, cast here to the layout's LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
