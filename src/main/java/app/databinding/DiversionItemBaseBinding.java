/*
 * Holds the four views of a diversion list item, an icon and three text views, in final public
 * fields set once by the constructor, plus a public diversionItem model field. Nothing in this
 * class reads diversionItem or fills the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.DiversionItemModel;

public abstract class DiversionItemBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public final androidx.appcompat.widget.AppCompatTextView descText;

    public final androidx.appcompat.widget.AppCompatTextView timeText;

    public DiversionItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView iconImage
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView descText
            , androidx.appcompat.widget.AppCompatTextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descText = descText;
        this.timeText = timeText;
    }

    public DiversionItemModel diversionItem;
}
