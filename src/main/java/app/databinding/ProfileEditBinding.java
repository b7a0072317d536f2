/*
 * Binds the profile editing form to login info and forwards a toolbar model to an included toolbar
 * layout. Each setter marks its own dirty bit (loginInfo 0x2, viewModel 0x4) and requests a
 * rebind. invalidateAll sets 0x8 and also invalidates the toolbar binding. executeBindings
 * snapshots the bits, refreshes the form when login info or everything is dirty, passes the model
 * to the toolbar when the model or everything is dirty, and then runs the toolbar's own pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import playgame.free.win.dolphin.R;

public class ProfileEditBinding extends ProfileEditBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include inside the root (slot 0): the view_toolbar layout, whose binding
        // object fills slot 5 of the 11-slot array in place of a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"view_toolbar"}
            , new int[] {5}
            , new int[] {playgame.free.win.dolphin.R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 come from these ids. Slots 1 to 4 (the avatar and the three text fields)
        // are found through their binding tags.
        sViewsWithIds.put(playgame.free.win.dolphin.R.id.user_img_parent, 6);
        sViewsWithIds.put(R.id.user_name_tv_edit, 7);
        sViewsWithIds.put(R.id.l1, 8);
        sViewsWithIds.put(R.id.l2, 9);
        sViewsWithIds.put(R.id.l3, 10);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (WithdrawItemBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.etEmail.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        // Links the toolbar binding to this one as its containing binding.
        setContainedBinding(this.toolbar);
        this.ivAvatar.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Cascading the invalidation keeps the toolbar's own expressions in step whenever the
        // whole screen is evaluated again.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only after the lock is released. Pending work in either binding
        // counts as pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.environments.ToolbarModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setLoginInfo(com.symero.spi.model.LoginInfo loginInfo) {
        this.mLoginInfo = loginInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginInfoEmail = null;
        com.symero.spi.model.LoginInfo loginInfo = mLoginInfo;
        java.lang.String loginInfoAvatar = null;
        app.environments.ToolbarModel viewModel = mViewModel;
        java.lang.String loginInfoPhoneNumber = null;
        java.lang.String loginInfoName = null;

        // 0xa is loginInfo (0x2) plus everything (0x8). For example, a call to setViewModel alone
        // leaves 0x4. Then 0x4 & 0xa is 0, so the form fields and avatar are left untouched, while
        // 0x4 & 0xc is non-zero, so the toolbar receives the model.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null login info leaves all four values null, so the fields are set with null text
            // and the avatar is loaded with a null source.
            if (loginInfo != null) {
                // read loginInfo.avatar
                loginInfoAvatar = loginInfo.getAvatar();
                // read loginInfo.email
                loginInfoEmail = loginInfo.getEmail();
                // read loginInfo.name
                loginInfoName = loginInfo.getName();
                // read loginInfo.phoneNumber
                loginInfoPhoneNumber = loginInfo.getPhoneNumber();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.etEmail, loginInfoEmail);
            TextViewBindingAdapter.setText(this.etName, loginInfoName);
            TextViewBindingAdapter.setText(this.etPhone, loginInfoPhoneNumber);
            karma.glide.ImageLoader.load2(this.ivAvatar, loginInfoAvatar, AppCompatResources.getDrawable(this.ivAvatar.getContext(), playgame.free.win.dolphin.R.drawable.icon_user_default), AppCompatResources.getDrawable(this.ivAvatar.getContext(), playgame.free.win.dolphin.R.drawable.icon_user_default));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // Runs after setViewModel above, so the toolbar binds the model it was just given within
        // this same pass.
        executeBindingsOn(toolbar);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): loginInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
