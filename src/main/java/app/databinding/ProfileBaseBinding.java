/*
 * Holds the settings screen's views for a subclass, which passes twenty-three views by position
 * and implements setLoginInfo. Eight of them are stored as fields, several under new names, and
 * screen code works on those fields. The only data state is loginInfo; this class reads that field
 * but never writes it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.symero.spi.model.LoginInfo;

/**
 * Base of the settings screen binding: the back button, the avatar and nickname, the music and
 * sound switches, the terms and privacy rows and the sign-out button. Views arrive by position; only
 * these are kept as fields.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final AppCompatTextView btnLogOut;
    public final ConstraintLayout itemPrivacy;
    public final ConstraintLayout itemTerms;
    public final AppCompatImageView btnBack;
    public final SwitchCompat switchMusic;
    public final SwitchCompat switchSound;
    public final AppCompatTextView tvNickname;
    public final AppCompatImageView ivAvatar;
    /**
     * Null until subclass code assigns it; getLoginInfo returns it as it is, so callers must
     * handle null before any profile is set.
     */
    protected LoginInfo loginInfo;

    public ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView btnSignOut
        , ConstraintLayout containerAvatar
        , ConstraintLayout containerMusic
        , ConstraintLayout containerNickname
        , ConstraintLayout containerPrivacy
        , ConstraintLayout containerServices
        , ConstraintLayout containerSound
        , AppCompatImageView ivArrowPrivacy
        , AppCompatImageView ivArrowServices
        , AppCompatImageView ivBack
        , SwitchCompat switchMusic
        , SwitchCompat switchSound
        , ConstraintLayout titleBar
        , AppCompatTextView tvAvatar
        , AppCompatTextView tvMusic
        , AppCompatTextView tvNickname
        , AppCompatTextView tvNicknameDesc
        , AppCompatTextView tvPrivacy
        , AppCompatTextView tvServices
        , AppCompatTextView tvSound
        , AppCompatTextView tvTitle
        , AppCompatImageView ivAvatar
        , MaterialCardView userImgLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        // Names change here: btnSignOut becomes btnLogOut, containerPrivacy becomes itemPrivacy,
        // containerServices becomes itemTerms and ivBack becomes btnBack. The parameter names
        // appear only in this constructor.
        this.btnLogOut = btnSignOut;
        this.itemPrivacy = containerPrivacy;
        this.itemTerms = containerServices;
        this.btnBack = ivBack;
        this.switchMusic = switchMusic;
        this.switchSound = switchSound;
        this.tvNickname = tvNickname;
        this.ivAvatar = ivAvatar;
    }

    @Nullable
    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public abstract void setLoginInfo(@Nullable LoginInfo loginInfo);
}
