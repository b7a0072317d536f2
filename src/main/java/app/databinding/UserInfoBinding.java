/*
 * Binds the user profile layout to three values: NodelInfo, LoginInfo and a code string. Each
 * setter stores its value, sets its own dirty bit under the lock, notifies observers and schedules
 * a rebind. executeBindings takes a snapshot of the bits and updates only the views that depend on
 * a changed value. The dividend text comes from NodelInfo's number and the code. The uid, name,
 * invitation code and avatar come from LoginInfo.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.symero.spi.model.LoginInfo;
import com.symero.spi.model.NodelInfo;

import formatting.CurrencyFormatter;
import karma.glide.ImageLoader;
import playgame.free.win.dolphin.R;

public class UserInfoBinding extends AbstractUserInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final NestedScrollView rootScroll;

    // bits: 0x1 nodelInfo, 0x2 loginInfo, 0x4 code, 0x8 full rebind
    public long dirtyFlags = -1L;

    static {
        // sViewsWithIds puts the id-only views in slots 6 to 28. Slots 1 to 5 hold the avatar,
        // name, uid, dividend and invitation-code views found by binding tag, and slot 0 is the
        // root NestedScrollView.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_top, 6);
        sViewsWithIds.put(R.id.user_img_layout, 7);
        sViewsWithIds.put(R.id.guideline_body, 8);
        sViewsWithIds.put(R.id.view_flipper_message, 9);
        sViewsWithIds.put(R.id.container_body, 10);
        sViewsWithIds.put(R.id.container_dividend_dolphin, 11);
        sViewsWithIds.put(R.id.iv_dividend_dolphin, 12);
        sViewsWithIds.put(R.id.iv_dolphin_arrow, 13);
        sViewsWithIds.put(R.id.tv_dividend_dolphin_desc, 14);
        sViewsWithIds.put(R.id.tv_progress, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
        sViewsWithIds.put(R.id.container_wallet, 17);
        sViewsWithIds.put(R.id.iv_wallet, 18);
        sViewsWithIds.put(R.id.tv_wallet, 19);
        sViewsWithIds.put(R.id.iv_arrow_wallet, 20);
        sViewsWithIds.put(R.id.container_invitation_code, 21);
        sViewsWithIds.put(R.id.iv_invitation_code, 22);
        sViewsWithIds.put(R.id.tv_invitation_code, 23);
        sViewsWithIds.put(R.id.iv_arrow_invitation_code, 24);
        sViewsWithIds.put(R.id.container_settings, 25);
        sViewsWithIds.put(R.id.iv_settings, 26);
        sViewsWithIds.put(R.id.tv_settings, 27);
        sViewsWithIds.put(R.id.iv_arrow_settings, 28);
    }


    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 29 slots, 0 to 28, matching the highest index used.
        this(bindingComponent, root
                , ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }


    public UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow AbstractUserInfoBinding's parameter order, not slot order. For example,
        // slot 23 (id tv_invitation_code) goes to tvInvitationCodeLabel, while the bound
        // tvInvitationCode field comes from tagged slot 5.
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[25]
                , (ConstraintLayout) bindings[17]
                , (Guideline) bindings[8]
                , (AppCompatImageView) bindings[24]
                , (AppCompatImageView) bindings[28]
                , (AppCompatImageView) bindings[20]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[26]
                , (AppCompatImageView) bindings[18]
                , (ProgressBar) bindings[16]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[27]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (MaterialCardView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (ViewFlipper) bindings[9]
        );
        this.rootScroll = (NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        // Clears the tags on the views that executeBindings writes, now that mapBindings has
        // located them.
        this.tvDividend.setTag(null);
        this.tvInvitationCode.setTag(null);
        this.tvUid.setTag(null);
        this.ivAvatar.setTag(null);
        this.tvName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setNodelInfo(NodelInfo nodelInfo) {
        // Each setter stores the value before flagging its bit, and each notifies observers under
        // its own numeric property id.
        this.mNodelInfo = nodelInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLoginInfo(LoginInfo loginInfo) {
        this.mLoginInfo = loginInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setCode(String code) {
        this.mCode = code;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock so setters running during this pass set bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NodelInfo nodelInfo = this.mNodelInfo;
        LoginInfo loginInfo = this.mLoginInfo;
        String code = this.mCode;
        String stringValueOfNodelInfoNumberN = null;
        String loginInfoLuckyCode = null;
        long converterStringToLongLoginInfoUid = 0;
        String loginInfoName = null;
        String loginInfoAvatar = null;
        String layoutTvUidAndroidStringIdValueConverterStringToLongLoginInfoUid = null;

        // 0xd covers the nodelInfo, code and full-rebind bits, since the dividend text depends on
        // both values. Example: setCode alone leaves 0x4, and 0x4 & 0xd is nonzero, so the
        // dividend is reformatted. Meanwhile 0x4 & 0xa is 0, so the LoginInfo views stay as they
        // are.
        if ((dirtyFlags & 0xdL) != 0) {

                    long nodelInfoNumber = 0;

                    // A null NodelInfo is formatted as number 0 rather than skipped.
                    if (nodelInfo != null) {

                        nodelInfoNumber = nodelInfo.getNumber();
                    }
            stringValueOfNodelInfoNumberN = CurrencyFormatter.INSTANCE.formatAmount(code, nodelInfoNumber);
        }

        // 0xa covers the loginInfo bit and the full-rebind bit.
        if ((dirtyFlags & 0xaL) != 0) {
                    // With a null LoginInfo, the name, lucky code and avatar stay null and the uid
                    // stays 0. The views are then cleared, and tvUid shows R.string.id_value
                    // formatted with 0.
                    if (loginInfo != null) {

                        loginInfoName = loginInfo.getName();
                        loginInfoLuckyCode = loginInfo.getLuckyCode();
                        converterStringToLongLoginInfoUid = loginInfo.getUid();
                        loginInfoAvatar = loginInfo.getAvatar();
                    }

                    // The uid is passed to getString as a format argument for R.string.id_value.
                    layoutTvUidAndroidStringIdValueConverterStringToLongLoginInfoUid = tvUid.getResources().getString(R.string.id_value, converterStringToLongLoginInfoUid);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(tvDividend, stringValueOfNodelInfoNumberN);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(tvInvitationCode, loginInfoLuckyCode);
            TextViewBindingAdapter.setText(tvUid, layoutTvUidAndroidStringIdValueConverterStringToLongLoginInfoUid);
            // The same default user drawable is passed in both drawable positions of
            // ImageLoader.load2, and the avatar string may be null here.
            ImageLoader.load2(ivAvatar, loginInfoAvatar, AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.icon_user_default), AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.icon_user_default));
            TextViewBindingAdapter.setText(tvName, loginInfoName);
        }
    }
}
