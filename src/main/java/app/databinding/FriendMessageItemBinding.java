/*
 * Fills one friend message row from a message model: avatar image, name, creation time and a
 * formatted level label. setFriendMessage stores the model, sets dirty bit 0x1 and requests a
 * rebind. The constructor requests a rebind too, with the invalidate-all bit 0x2. executeBindings
 * later snapshots and clears the bits under the lock, reads all four model values together, and
 * pushes them to the views whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import karma.glide.ImageLoader;
import playgame.free.win.dolphin.R;

public class FriendMessageItemBinding extends FriendMessageBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the card has an id entry (slot 5). Slots 1 to 4 are the avatar and the three text
     * views, which carry bound expressions and are found by their binding tags. Slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(playgame.free.win.dolphin.R.id.card_portrait, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

    public FriendMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FriendMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.ivAvatar = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvLevel.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x2 so that the next pass evaluates every expression again,
            // whatever was pending before.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if all bindings have updated previous dirty state
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setFriendMessage(com.symero.spi.model.FriendMessageModel friendMessage) {
        this.mFriendMessage = friendMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symero.spi.model.FriendMessageModel friendMessage = mFriendMessage;
        java.lang.String friendMessageAvatar = null;
        java.lang.String friendMessageName = null;
        java.lang.String friendMessageCreateTime = null;
        java.lang.String levelText = null;

        // With a null model, avatar, name and time stay null and the level stays 0, so the label
        // is still built from the animal_level string using 0.
        if ((dirtyFlags & 0x3L) != 0) {
            int friendMessageLevel = 0;
            if (friendMessage != null) {
                // read friendMessage.avatar, level, name and createTime
                friendMessageAvatar = friendMessage.getAvatar();
                friendMessageLevel = friendMessage.getLevel();
                friendMessageName = friendMessage.getName();
                friendMessageCreateTime = friendMessage.getCreateTime();
            }
            levelText = this.tvLevel.getResources().getString(R.string.animal_level, friendMessageLevel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same default user icon drawable is passed in both trailing drawable arguments of
            // load2, and it is fetched twice through AppCompatResources.
            ImageLoader.load2(this.ivAvatar, friendMessageAvatar, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.icon_user_default), AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.icon_user_default));
            TextViewBindingAdapter.setText(this.tvCreateTime, friendMessageCreateTime);
            TextViewBindingAdapter.setText(this.tvLevel, levelText);
            TextViewBindingAdapter.setText(this.tvName, friendMessageName);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friendMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
