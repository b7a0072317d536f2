/*
 * Abstract binding for an animal list row. It holds fixed references to the row's frame, divider,
 * three image views and five text views, plus two public animal model slots. Concrete subclasses
 * fill those slots through setAnimal and setSecondaryAnimal. The constructor stores the views
 * once, so they must already be located in the inflated row when it is called.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AnimalItemBinding3 extends ViewDataBinding {
  /**
   * The primary and secondary models are public and mutable, and only a subclass setter writes
   * them; nothing in this base class reads them.
   */
  public com.symero.spi.model.AnimalModel mSecondaryAnimal;
  public com.symero.spi.model.AnimalModel mAnimal;
  public final android.widget.FrameLayout frame;
  public final android.view.View divider;
  public final androidx.appcompat.widget.AppCompatImageView icon;
  public final androidx.appcompat.widget.AppCompatImageView image;
  public final androidx.appcompat.widget.AppCompatImageView badge;
  public final androidx.appcompat.widget.AppCompatTextView title;
  public final androidx.appcompat.widget.AppCompatTextView subtitle;
  public final androidx.appcompat.widget.AppCompatTextView value;
  public final androidx.appcompat.widget.AppCompatTextView label;
  public final androidx.appcompat.widget.AppCompatTextView caption;

  /**
   * The layout, guideline and extraImage arguments are accepted but not kept, so only ten of the
   * fourteen views passed in can be reached through fields.
   */
  public AnimalItemBinding3(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout frame
      , android.view.View divider
      , androidx.constraintlayout.widget.ConstraintLayout layout
      , androidx.constraintlayout.widget.Guideline guideline
      , androidx.appcompat.widget.AppCompatImageView icon
      , androidx.appcompat.widget.AppCompatImageView image
      , androidx.appcompat.widget.AppCompatImageView extraImage
      , androidx.appcompat.widget.AppCompatImageView badge
      , androidx.appcompat.widget.AppCompatTextView title
      , androidx.appcompat.widget.AppCompatTextView subtitle
      , androidx.appcompat.widget.AppCompatTextView value
      , androidx.appcompat.widget.AppCompatTextView label
      , androidx.appcompat.widget.AppCompatTextView caption
      ) {
    // The superclass gets the binding component, the root view and the count of observable local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.divider = divider;
    this.icon = icon;
    this.image = image;
    this.badge = badge;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
    this.label = label;
    this.caption = caption;
  }
  public abstract void setSecondaryAnimal(com.symero.spi.model.AnimalModel SecondaryAnimal);
  public abstract void setAnimal(com.symero.spi.model.AnimalModel Animal);
}
