/*
 * Abstract base for a generated item binding that exposes a container, a title, an icon, a value,
 * a label and a hint view, and holds an int index. Subclasses implement setIndex, and getIndex
 * returns the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {

    /**
     * Read by getIndex; being protected, it can be assigned by a subclass's setIndex.
     */
    protected int index;

    public final FrameLayout frameContainer;

    public final AppCompatTextView titleText;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView valueText;

    public final AppCompatTextView labelText;

    public final AppCompatTextView hintText;

    public ItemBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout frameContainer,
            AppCompatTextView titleText,
            AppCompatImageView badgeImage,
            AppCompatImageView iconImage,
            AppCompatTextView valueText,
            AppCompatTextView labelText,
            AppCompatTextView hintText) {
        // localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount);

        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Each subclass decides how the index is stored and whether views refresh.
     */
    public abstract void setIndex(int index);
}
