/*
 * Exposes the name, level and creation-time text views of a friend message row and the message
 * model bound to them. The concrete subclass implements setFriendMessage to store the model and
 * schedule a refresh of those views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FriendMessageBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView tvCreateTime;

    public final androidx.appcompat.widget.AppCompatTextView tvLevel;

    public final androidx.appcompat.widget.AppCompatTextView tvName;

    // variables
    public com.symero.spi.model.FriendMessageModel mFriendMessage;

    /**
     * Receives views that the subclass has already cast from its mapped bindings array, so the
     * arguments must follow the subclass's call order.
     */
    public FriendMessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardPortrait
        , androidx.appcompat.widget.AppCompatTextView tvCreateTime
        , androidx.appcompat.widget.AppCompatTextView tvLevel
        , androidx.appcompat.widget.AppCompatTextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCreateTime = tvCreateTime;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
    }

    //getters and setters
    public abstract void setFriendMessage(com.symero.spi.model.FriendMessageModel friendMessage);

}
