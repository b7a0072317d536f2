package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.GiftCashInfo;

/**
 * Holds the gift cash views, including the included theGiftInfoBinding binding. setGiftCashInfo is
 * implemented by a subclass.
 */
public abstract class GiftCashBinding3 extends ViewDataBinding {
  protected GiftCashInfo mGiftCashInfo;

  @NonNull
  public final AbstractCashTitleBinding theGiftInfoBinding;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageView ivNotShowAgain;

  /**
   * Arguments are matched by position. content comes before theGiftInfoBinding, unlike the field order,
   * so callers must follow this signature.
   */
  public GiftCashBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, AbstractCashTitleBinding theGiftInfoBinding, LinearLayout container,
      AppCompatImageView ivNotShowAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.theGiftInfoBinding = theGiftInfoBinding;
    this.container = container;
    this.ivNotShowAgain = ivNotShowAgain;
  }

  @Nullable
  public GiftCashInfo getGiftCashInfo() {
    return mGiftCashInfo;
  }

  public abstract void setGiftCashInfo(@Nullable GiftCashInfo giftCashInfo);
}
