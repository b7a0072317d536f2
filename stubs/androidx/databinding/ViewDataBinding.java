// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served by any
// registry): the base of the binding classes in app/databinding. It finds a layout's views (by
// binding_N tag, by id, and included layouts by their layout/<name>_0 root tag), and runs a
// binding's executeBindings when a variable changes (on the main thread, once the root is attached)
// or at once through executePendingBindings.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG_PREFIX = "layout";
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final View mRoot;
    /** The binding whose layout includes this one; it runs this binding's passes. */
    private ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    private final View.OnAttachStateChangeListener mRebindOnAttach = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            view.removeOnAttachStateChangeListener(this);
            executePendingBindings();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (!mRoot.isAttachedToWindow()) {
                // the views are not shown yet: bind them when they are
                mRoot.removeOnAttachStateChangeListener(mRebindOnAttach);
                mRoot.addOnAttachStateChangeListener(mRebindOnAttach);
                return;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /** The outermost view of the bound layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Writes the variables whose dirty flags are set into the views. */
    protected abstract void executeBindings();

    /** Marks every variable dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /** Whether a variable changed since the last executeBindings. */
    public abstract boolean hasPendingBindings();

    /** Binds the pending changes now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs an included layout's binding as part of its parent's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Schedules executePendingBindings on the main thread; requests made before it runs are
     * served by the one pass. An included binding asks the binding that contains it.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN_HANDLER.post(mRebindRunnable);
    }

    /** Makes an included layout's binding part of this one (its rebinds go through this one). */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Tags the root view with this binding. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return view.getContext().getColor(resourceId);
        }
        return view.getResources().getColor(resourceId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /** The binding of the given layout for a view inflated from it. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Collects a layout's bound views into numBindings slots: the root (tag layout/&lt;name&gt;_0)
     * in slot 0, a view tagged binding_N in slot N, a view whose id viewsWithIds lists in that
     * slot, and for each included layout (found under its parent slot by its root tag) the
     * included layout's binding. A slot whose view the layout lacks stays null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag() instanceof ViewDataBinding) {
            // already bound by a binding of its own
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int slot = -1;
        if (isRoot && tagText != null && tagText.startsWith(LAYOUT_TAG_PREFIX)) {
            slot = slotNumber(tagText, tagText.lastIndexOf('_') + 1);
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            slot = slotNumber(tagText, BINDING_TAG_PREFIX.length());
        } else if (view.getId() > 0 && viewsWithIds != null) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedLayouts = null;
        if (includes != null && slot >= 0) {
            includedLayouts = includes.layouts[slot];
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includedLayouts == null ? -1 : indexOfInclude(child, includedLayouts);
            if (include >= 0) {
                int includedSlot = includes.indexes[slot][include];
                if (bindings[includedSlot] == null) {
                    bindings[includedSlot] = DataBindingUtil.bind(bindingComponent, child,
                            includes.layoutIds[slot][include]);
                }
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Which of the included layout names the child is the root of (its tag layout/&lt;name&gt;_0), or -1. */
    private static int indexOfInclude(View child, String[] includedLayouts) {
        Object tag = child.getTag();
        if (!(tag instanceof String)) {
            return -1;
        }
        for (int i = 0; i < includedLayouts.length; i++) {
            if (tag.equals(LAYOUT_TAG_PREFIX + "/" + includedLayouts[i] + "_0")) {
                return i;
            }
        }
        return -1;
    }

    private static int slotNumber(String tag, int start) {
        int number = 0;
        if (start >= tag.length()) {
            return -1;
        }
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            number = number * 10 + (c - '0');
        }
        return number;
    }

    /** For each slot of a layout, the layouts included directly under that slot's view. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * The views of the slot parentSlot include the given layouts (names without "layout/"),
         * whose bindings go into the given slots.
         */
        public void setIncludes(int parentSlot, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[parentSlot] = layouts;
            this.indexes[parentSlot] = indexes;
            this.layoutIds[parentSlot] = layoutIds;
        }
    }
}
