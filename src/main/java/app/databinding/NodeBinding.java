/*
 * Base binding for a node item. The node info, an integer status and a title sit in protected
 * fields read by the getters, and subclasses implement the three setters that store them and
 * update the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.NodelInfo;

/**
 * Base for a node item. nodeInfo, status and title are held here.
 */
public abstract class NodeBinding extends ViewDataBinding {
    protected NodelInfo nodeInfo;
    protected int status;
    protected String title;

    public final FrameLayout frame;
    public final AppCompatTextView nameView;
    public final AppCompatTextView countView;
    public final AppCompatTextView statusView;

    /**
     * Of the seven views passed in, four are kept: frame, nameText as nameView, countText as
     * countView and statusText as statusView. The shadow layout, icon and spacer are not stored.
     */
    public NodeBinding(Object bindingComponent, View root, int localFieldCount,
                          FrameLayout frame,
                          AppCompatTextView nameText,
                          ConstraintLayout realNodeSecondText_Shadow,
                          AppCompatImageView ivCongIcon, Space space_item_left_width,
                          AppCompatTextView countText,
                          AppCompatTextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.nameView = nameText;
        this.countView = countText;
        this.statusView = statusText;
    }
    public NodelInfo getNodeInfo() {
        return nodeInfo;
    }
    public int getStatus() {
        return status;
    }
    /**
     * Returns the title as last stored, which is null until a setter writes one.
     */
    public String getTitle() {
        return title;
    }
    public abstract void setNodeInfo(NodelInfo nodeInfo);
    public abstract void setStatus(int status);
    public abstract void setTitle(String title);
}
