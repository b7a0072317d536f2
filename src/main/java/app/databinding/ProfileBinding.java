/*
 * Binds a LoginInfo onto the profile layout. It writes the user's name into tvNickname and passes
 * the avatar string to ImageLoader.load2 for ivAvatar along with a default user icon. setLoginInfo
 * stores the value, sets dirty bit 1 and asks for a rebind, while invalidateAll sets bit 2.
 * executeBindings clears the bits and updates both views when either bit is set. The constructor
 * gathers 24 views with mapBindings and passes most of them to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.symero.spi.model.LoginInfo;

import karma.glide.ImageLoader;
import playgame.free.win.dolphin.R;

public class ProfileBinding extends ProfileBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout root;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1L;

    public ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 3 to 23 come from sViewsWithIds; the lower slots hold the root and the two tagged
        // views that carry binding expressions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.container_avatar, 6);
        sViewsWithIds.put(R.id.tv_avatar, 7);
        sViewsWithIds.put(R.id.user_img_layout, 8);
        sViewsWithIds.put(R.id.container_nickname, 9);
        sViewsWithIds.put(R.id.tv_nickname_desc, 10);
        sViewsWithIds.put(R.id.container_music, 11);
        sViewsWithIds.put(R.id.tv_music, 12);
        sViewsWithIds.put(R.id.switch_music, 13);
        sViewsWithIds.put(R.id.container_sound, 14);
        sViewsWithIds.put(R.id.tv_sound, 15);
        sViewsWithIds.put(R.id.switch_sound, 16);
        sViewsWithIds.put(R.id.container_services, 17);
        sViewsWithIds.put(R.id.tv_services, 18);
        sViewsWithIds.put(R.id.iv_arrow_services, 19);
        sViewsWithIds.put(R.id.container_privacy, 20);
        sViewsWithIds.put(R.id.tv_privacy, 21);
        sViewsWithIds.put(R.id.iv_arrow_privacy, 22);
        sViewsWithIds.put(R.id.btn_sign_out, 23);
    }

    @Override
    public void setLoginInfo(@Nullable LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
        synchronized (this) {
            // Bit 1 means a new LoginInfo; both the nickname and the avatar depend on it.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // Snapshot and clear together under the lock, so a concurrent setLoginInfo leaves its
            // bit for the next pass.
            this.mDirtyFlags = 0L;
        }
        LoginInfo loginInfo = this.loginInfo;
        String nickName = null;
        String avatar = null;
        // A null loginInfo leaves both strings null, so the name is cleared and load2 receives a
        // null source.
        if ((mDirtyFlags & 3L) != 0L && loginInfo != null) {
            nickName = loginInfo.getName();
            avatar = loginInfo.getAvatar();
        }


        if ((mDirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tvNickname, nickName);
            // The same default icon is passed for both trailing arguments, fetched again from the
            // view's context on each pass.
            ImageLoader.load2(this.ivAvatar,avatar, AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.icon_user_default),AppCompatResources.getDrawable( ivAvatar.getContext(),R.drawable.icon_user_default));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 matches mask 3 in executeBindings, so a full pass redraws both the name and
            // the avatar.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[23], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[14], (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[4], (SwitchCompat) bindings[13], (SwitchCompat) bindings[16], (ConstraintLayout) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[1], (MaterialCardView) bindings[8]);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the tags on the bound views now that they are held in fields, then ties this
        // binding to root.
        this.root.setTag(null);
        this.tvNickname.setTag(null);
        this.ivAvatar.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }
}
