/*
 * Concrete binding that fills an avatar image, a level text and a name text from a MyInviterInfo
 * variable. setInviterInfo stores the value in the inherited mInviterInfo, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2. executeBindings takes and clears the flags under the
 * lock. When either bit is set, it reads baseUserData and level, resolves the avatar and name, and
 * writes all three views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.symero.spi.model.LoginInfo;
import com.symero.spi.model.MyInviterInfo;

import karma.glide.ImageLoader;
import playgame.free.win.dolphin.R;

public class InviterBinding extends InviterInfoBaseBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids map to slots 4 to 8 of the nine-element array that mapBindings fills, matching
        // the casts in the constructor; slots 1 to 3 are read as the avatar image and the views
        // passed second and fifth to the parent.
        sViewsWithIds.put(R.id.container_content, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.card_portrait, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
        sViewsWithIds.put(R.id.bannerContainer, 8);
    }
    // views
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final AppCompatImageView avatarImage;

    /**
     * -1 leaves every bit set until invalidateAll in the constructor replaces the value with 0x2.
     */
    public long dirtyFlags = -1;
    public InviterBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public InviterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root, avatarImage, tvContent1 and tvContent2 have their tags cleared; these are
        // the views that executeBindings writes.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (MaterialCardView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (AppCompatImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.tvContent1.setTag(null);
        this.tvContent2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Variable Setters
    @Override
    public void setInviterInfo(@androidx.annotation.Nullable MyInviterInfo InviterInfo) {
        this.mInviterInfo = InviterInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int level = 0;
        LoginInfo inviterInfoBaseUserData = null;
        String levelText = null;
        String inviterInfoBaseUserDataName = null;
        String inviterInfoBaseUserDataAvatar = null;
        MyInviterInfo InviterInfo = mInviterInfo;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no inviter info, level stays 0 and name and avatar stay null, yet the views are
            // still written: the level text is built from 0, the name text is set to null and the
            // avatar receives null.
            if (InviterInfo != null) {
                // read inviterInfo.baseUserData
                inviterInfoBaseUserData = InviterInfo.getBaseUserData();
                // read inviterInfo.level
                level = InviterInfo.getLevel();
            }

            // baseUserData is checked separately because a present MyInviterInfo may still return
            // null for it.
            if (inviterInfoBaseUserData != null) {
                // read inviterInfo.baseUserData.avatar
                inviterInfoBaseUserDataAvatar = inviterInfoBaseUserData.getAvatar();
                // read inviterInfo.baseUserData.name
                inviterInfoBaseUserDataName = inviterInfoBaseUserData.getName();
            }

            // animal_level is formatted with the int level; for example, level 3 fills the
            // string's placeholder with 3.
            levelText = tvContent1.getResources().getString(R.string.animal_level, level);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same icon_user_default drawable is passed twice alongside the avatar value.
            ImageLoader.load2(this.avatarImage, inviterInfoBaseUserDataAvatar, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_user_default), AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_user_default));
            TextViewBindingAdapter.setText(this.tvContent1, levelText);
            TextViewBindingAdapter.setText(this.tvContent2, inviterInfoBaseUserDataName);
        }
    }
}
