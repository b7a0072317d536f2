/*
 * Exposes the profile editing form (name, email and phone fields, and the avatar image) plus the
 * binding of an included toolbar layout. It holds two bound variables: the login info that fills
 * the form, and the toolbar model that is forwarded to the toolbar binding. The subclass
 * implements both setters, each of which stores a value and schedules a refresh. The getters
 * return the last stored values, or null if none was set.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileEditBaseBinding extends ViewDataBinding {
    public final EditText etEmail;

    public final EditText etName;

    public final EditText etPhone;

    /**
     * This is the binding of the included toolbar layout, not a view. The subclass links it as a
     * child so that invalidation and binding passes reach it.
     */
    public final WithdrawItemBinding toolbar;

    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

    // variables
    protected com.symero.spi.model.LoginInfo mLoginInfo;

    protected app.environments.ToolbarModel mViewModel;

    public ProfileEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etEmail
        , EditText etName
        , EditText etPhone
        , WithdrawItemBinding toolbar
        , androidx.appcompat.widget.AppCompatImageView ivAvatar
        , LinearLayout l1
        , LinearLayout l2
        , LinearLayout l3
        , androidx.cardview.widget.CardView userImgParent
        , androidx.appcompat.widget.AppCompatTextView userNameTvEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPhone = etPhone;
        this.toolbar = toolbar;
        this.ivAvatar = ivAvatar;
    }

    public com.symero.spi.model.LoginInfo getLoginInfo() {
        return mLoginInfo;
    }

    public app.environments.ToolbarModel getViewModel() {
        return mViewModel;
    }

    //getters and setters
    public abstract void setViewModel(app.environments.ToolbarModel viewModel);
    public abstract void setLoginInfo(com.symero.spi.model.LoginInfo loginInfo);

}
