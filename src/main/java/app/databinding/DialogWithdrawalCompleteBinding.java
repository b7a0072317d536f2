/*
 * View binding for the dialog_withdrawal_complete layout. inflate builds the view tree and
 * delegates to bind, which looks up six required child views in a fixed order. It wraps the
 * ConstraintLayout root together with the banner container, OK button and text views. A missing
 * view ends the lookup at once with a NullPointerException naming its resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import playgame.free.win.dolphin.R;

public final class DialogWithdrawalCompleteBinding {
/**
 * Typed as plain View, so a view of any type with id btn_ok satisfies bind.
 */
@NonNull
public final View btnOk;

@NonNull
public final FrameLayout bannerContainer;

@NonNull
public final ConstraintLayout root;

@NonNull
public final AppCompatTextView tvNameLevel;

@NonNull
public final AppCompatTextView tvOk;

@NonNull
public final AppCompatTextView tvTitle;

public DialogWithdrawalCompleteBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout bannerContainer, @NonNull View btnOk,
        @NonNull ConstraintLayout containerCongrats,
        @NonNull AppCompatTextView tvNameLevel, @NonNull AppCompatTextView tvOk,
        @NonNull AppCompatTextView tvTitle) {
    this.root = rootView;
    this.bannerContainer = bannerContainer;
    this.btnOk = btnOk;
    this.tvNameLevel = tvNameLevel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
}

@NonNull
public ConstraintLayout getRoot() {
    return root;
}

@NonNull
public static DialogWithdrawalCompleteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_withdrawal_complete, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static DialogWithdrawalCompleteBinding bind(@NonNull View rootView) {
    
    // Tracks the current lookup so the exception after the block reports the first missing id;
    // checks run top to bottom.
    int id;
    missingId: {
        id = R.id.bannerContainer;
        FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
        if (bannerContainer == null) {
            break missingId;
        }

        id = R.id.btn_ok;
        View btnOk = ViewBindings.findChildViewById(rootView, id);
        if (btnOk == null) {
            break missingId;
        }

        id = R.id.container_congrats;
        ConstraintLayout containerCongrats = ViewBindings.findChildViewById(rootView, id);
        if (containerCongrats == null) {
            break missingId;
        }

        id = R.id.tv_name_level;
        AppCompatTextView tvNameLevel = ViewBindings.findChildViewById(rootView, id);
        if (tvNameLevel == null) {
            break missingId;
        }

        id = R.id.tv_ok;
        AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
        if (tvOk == null) {
            break missingId;
        }

        id = R.id.tv_title;
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
        // ClassCastException.
        return new DialogWithdrawalCompleteBinding((ConstraintLayout) rootView, bannerContainer, btnOk,
                containerCongrats, tvNameLevel, tvOk, tvTitle);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
