/*
 * Abstract base for a list row binding that keeps the row's frame, divider, icon and four text
 * views, plus two int values that getCount and getIndex return. Subclasses provide the setters
 * that write those values.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a value item. count and index are plain ints that change only through the
 * abstract setters.
 */
public abstract class ValueItemBinding extends ViewDataBinding {
  /**
   * Both values are 0 until a subclass setter writes them.
   */
  protected int mCount;
  protected int mIndex;
  public final android.widget.FrameLayout frame;
  public final android.view.View divider;
  public final androidx.appcompat.widget.AppCompatImageView icon;
  public final androidx.appcompat.widget.AppCompatTextView title;
  public final androidx.appcompat.widget.AppCompatTextView subtitle;
  public final androidx.appcompat.widget.AppCompatTextView value;
  public final androidx.appcompat.widget.AppCompatTextView caption;

  /**
   * The layout, guideline and extraImage arguments are accepted but not stored, so seven views can
   * be reached through fields; caption and value arrive in that order, which is the reverse of
   * their field order.
   */
  public ValueItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout frame
      , android.view.View divider
      , androidx.constraintlayout.widget.ConstraintLayout layout
      , androidx.constraintlayout.widget.Guideline guideline
      , androidx.appcompat.widget.AppCompatImageView icon
      , androidx.appcompat.widget.AppCompatImageView extraImage
      , androidx.appcompat.widget.AppCompatTextView title
      , androidx.appcompat.widget.AppCompatTextView subtitle
      , androidx.appcompat.widget.AppCompatTextView caption
      , androidx.appcompat.widget.AppCompatTextView value
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.value = value;
  }
  public int getCount() {
    return mCount;
  }
  public int getIndex() {
    return mIndex;
  }
  public abstract void setCount(int Count);
  public abstract void setIndex(int Index);
}
