/*
 * Binds the tabbed list layout and manages the included empty-state binding. setRefreshing()
 * stores the flag and marks bit 0x2, and executeBindings() passes it to emptyView.setVisible() and
 * then runs the child's own pending bindings. invalidateAll() and hasPendingBindings() cover both
 * this binding and emptyView, so a refresh or a pending check reaches the child too. The
 * constructor links the child with setContainedBinding() before the first invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import playgame.free.win.dolphin.R;

/**
 * Tabbed list binding. Dirty bits: 0x2 refreshing and 0x4 full refresh. No mask in executeBindings() tests 0x1.
 */
public class TabbedListBindingImpl extends TabbedListBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public TabbedListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: slot 0 is the root, slot 1 holds the included view_empty binding built
        // through sIncludes, and slots 2 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public TabbedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] object) {
        // The included layout arrives in object[1] as an EmptyBaseBinding object rather than a
        // view, because mapBindings() builds each included layout as its own binding.
        super(bindingComponent, root, 1
                , (AppCompatImageView)object[3]
                , (RecyclerView)object[10]
                , (RecyclerView)object[12]
                , (SwipeRefreshLayout)object[9]
                , (SwipeRefreshLayout)object[11]
                , (RadioButton)object[6]
                , (RadioButton)object[7]
                , (RadioGroup)object[5]
                , (ConstraintLayout)object[2]
                , (AppCompatTextView)object[4]
                , (EmptyBaseBinding) object[1]
                , (ViewFlipper)object[8]
        );
        rootLayout = (ConstraintLayout)object[0];
        rootLayout.setTag(null);
        // setContainedBinding() makes this binding the child's container, so the library routes
        // the child's rebind requests through this parent.
        setContainedBinding(emptyView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so executeBindingsOn(emptyView) in the next pass rewrites
        // all of its views.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after releasing this binding's lock. A clean parent still reports pending work
        // when the child has dirty bits, for example right after emptyView.invalidateAll().
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean refreshing = this.refreshing;
        // Mask 0x6 fires on a refreshing change or a full refresh. For example, refreshing true
        // passes true to emptyView.setVisible().
        if ((dirtyFlags & 0x6L) != 0) {
            this.emptyView.setVisible(refreshing);
        }
        // Sits outside every mask, so the child's pending bindings are run on each parent pass,
        // even when nothing changed in the parent.
        executeBindingsOn(emptyView);
    }

    static {
        // the root (index 0) includes the view_empty layout as child binding 1
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"view_empty"}, new int[] {1}, new int[] {R.layout.view_empty});

        sViewsWithIds = new SparseIntArray();
        // Ids of the views outside the include, placed in slots 2 to 12.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tab_container, 5);
        sViewsWithIds.put(R.id.tab_1, 6);
        sViewsWithIds.put(R.id.tab_2, 7);
        sViewsWithIds.put(R.id.view_flipper, 8);
        sViewsWithIds.put(R.id.refresh_layout_direct, 9);
        sViewsWithIds.put(R.id.recycler_view_direct, 10);
        sViewsWithIds.put(R.id.refresh_layout_indirect, 11);
        sViewsWithIds.put(R.id.recycler_view_indirect, 12);
    }

}
