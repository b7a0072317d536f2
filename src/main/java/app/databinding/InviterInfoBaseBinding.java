/*
 * Exposes the inviter info screen's container, title and three content text views, along with the
 * inviter info model bound to them. The subclass implements setInviterInfo to store the model and
 * refresh the views. getInviterInfo returns whatever was last stored, or null before the first
 * call.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class InviterInfoBaseBinding extends ViewDataBinding {
    public final FrameLayout flContainer;

    public final androidx.appcompat.widget.AppCompatTextView tvContent1;

    public final androidx.appcompat.widget.AppCompatTextView tvContent2;

    public final androidx.appcompat.widget.AppCompatTextView tvContent3;

    // variables
    protected com.symero.spi.model.MyInviterInfo mInviterInfo;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * Views arrive already cast from the subclass's mapped bindings array. A wrong argument order
     * would fail with a ClassCastException there, or would silently swap views of the same type
     * between fields.
     */
    public InviterInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContainer
        , androidx.appcompat.widget.AppCompatTextView tvContent1
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , androidx.appcompat.widget.AppCompatTextView tvContent2
        , androidx.appcompat.widget.AppCompatTextView tvContent3
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvTitle = tvTitle;
    }

    //getters and setters
    public com.symero.spi.model.MyInviterInfo getInviterInfo() {
        return mInviterInfo;
    }

    public abstract void setInviterInfo(com.symero.spi.model.MyInviterInfo inviterInfo);

}
