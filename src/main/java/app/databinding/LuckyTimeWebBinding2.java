/*
 * Binds a screen made of an included toolbar layout and a web view to a single ToolbarModel
 * variable. setModel records bit 0x2 and schedules a rebind, while invalidateAll replaces the
 * flags with 0x4 and also invalidates the header. executeBindings hands the model to the included
 * header binding and then flushes that header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.environments.ToolbarModel;
import playgame.free.win.dolphin.R;

public class LuckyTimeWebBinding2 extends LuckyTimeWebBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // There are three slots: 0 is the root LinearLayout, 1 is the included toolbar layout and 2 is
    // the web view found by its id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"view_toolbar"}, new int[] {1}, new int[] {R.layout.view_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.karmaWebView, 2);
  }

  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public LuckyTimeWebBinding2(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public LuckyTimeWebBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the observable local field count; slot 1 becomes the header binding and slot 2
    // the web view.
    super(bindingComponent, root, 1,
        (app.databinding.WithdrawItemBinding) bindings[1]
        ,(com.symero.ui.widget.LuckyTimeWebView) bindings[2]
        );
    this.setContainedBinding(this.headerBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The header is invalidated too, so hasPendingBindings stays true until the header's own
    // bindings have run.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setModel(ToolbarModel Model) {
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolbarModel model = this.model;

    // Bit 0x2 marks the model, 0x4 is the invalidate-all bit.
    if ((dirtyFlags & 0x6L) != 0) {

      // A null model is forwarded unchanged to the header's setViewModel.
      this.headerBinding.setViewModel(model);
    }
    // This runs on every pass, so bindings the header has pending from elsewhere are also executed
    // here.
    executeBindingsOn(this.headerBinding);
  }
}
