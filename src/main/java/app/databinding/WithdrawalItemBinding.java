/*
 * Binds a withdrawal method row to a WithdrawalTypeModel and a selected flag. setWithdrawalType
 * sets bit 0x1, setSelected sets bit 0x2, and invalidateAll replaces the flags with 0x4.
 * executeBindings takes and clears the flags, refreshes the logo and both texts when 0x1 or 0x4 is
 * set, and refreshes the arrow's visibility when 0x2 or 0x4 is set. No layouts are included, so
 * pending work depends only on this binding's own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.symero.spi.model.WithdrawalTypeModel;

import playgame.free.win.dolphin.R;

public class WithdrawalItemBinding extends WithdrawalTypeItemBinding {
  /**
   * This is null because the layout includes no other layouts, so mapBindings places views using
   * only the id table.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the background view is found by id, at slot 5; the other five slots, 0 to 4, hold the
    // views whose tags the constructor clears.
    sViewsWithIds.put(R.id.bg_email_desc, 5);
  }

  /**
   * Every bit starts set, so the row counts as pending until the constructor's invalidateAll
   * narrows the flags to 0x4.
   */
  public long mDirtyFlags = -1L;

  public WithdrawalItemBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public WithdrawalItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 as the observable local field count, followed by the six views taken from their
    // slots.
    super(bindingComponent, root, 0,
        (android.view.View) bindings[5]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[4]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[3]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.rowLayout.setTag(null);
    this.checkIcon.setTag(null);
    this.arrowIcon.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setSelected(boolean Selected) {
    // Example: setSelected(true) sets only 0x2, so the next pass shows arrowIcon without touching
    // the logo or texts.
    this.selected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setWithdrawalType(WithdrawalTypeModel WithdrawalType) {
    this.withdrawalType = WithdrawalType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WithdrawalTypeModel withdrawalType = this.withdrawalType;
    boolean selected = this.selected;

    java.lang.String withdrawalTypeGetPayNameJavaLangStringEmpty = null;
    java.lang.String withdrawalTypeGetPayDescJavaLangStringEmpty = null;
    android.graphics.drawable.Drawable withdrawalTypeGetLogoDrawableDrawableOThImageDefaultLogoDrawableLogoDrawable = null;
    int arrowIconAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

    // Bit 0x4 is the invalidate-all bit shared by both masks.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null model leaves all three values null, and they are still written, so the logo and
      // both texts are cleared rather than kept from the previous model.
      if (withdrawalType != null) {
        withdrawalTypeGetPayNameJavaLangStringEmpty = withdrawalType.getPayName();
        withdrawalTypeGetPayDescJavaLangStringEmpty = withdrawalType.getPayDesc();
        withdrawalTypeGetLogoDrawableDrawableOThImageDefaultLogoDrawableLogoDrawable = withdrawalType.getLogoDrawable();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      if (selected) {
        dirtyFlags |= 0x10L;
      }
      else {
        dirtyFlags |= 0x8L;
      }

      // Example: false gives GONE and true gives VISIBLE; the arrow depends on this flag alone.
      arrowIconAndroidViewViewVISIBLEAndroidViewViewGONE = selected ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x5L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.checkIcon, withdrawalTypeGetLogoDrawableDrawableOThImageDefaultLogoDrawableLogoDrawable);
      // titleText receives the pay description, while subtitleText receives the pay name.
      TextViewBindingAdapter.setText(this.titleText, withdrawalTypeGetPayDescJavaLangStringEmpty);
      TextViewBindingAdapter.setText(this.subtitleText, withdrawalTypeGetPayNameJavaLangStringEmpty);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.arrowIcon.setVisibility(arrowIconAndroidViewViewVISIBLEAndroidViewViewGONE);
    }
  }
}
