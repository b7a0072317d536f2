/*
 * Holds direct references to the views of the withdrawal email dialog layout, without data
 * binding. inflate creates the layout and hands its root to bind, which looks up each required
 * child by ID in a fixed order and wraps the container_email_desc child in a
 * WithdrawalTypeItemBinding. If any lookup comes back null, bind throws a NullPointerException
 * naming the first missing ID, so a layout change that drops or renames one of these views fails
 * here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import playgame.free.win.dolphin.R;


public final class WithdrawEmailDialogBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView btnWithdraw;

    @NonNull
    public final WithdrawalTypeItemBinding emailDescBinding;

    @NonNull
    public final AppCompatEditText editEmail;

    @NonNull
    public final AppCompatTextView promptText;

    @NonNull
    public final AppCompatTextView titleText;

    public WithdrawEmailDialogBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatTextView btnWithdraw,
            @NonNull WithdrawalTypeItemBinding emailDescBinding,
            @NonNull AppCompatEditText editEmail, @NonNull AppCompatTextView promptText,
            @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.btnWithdraw = btnWithdraw;
        this.emailDescBinding = emailDescBinding;
        this.editEmail = editEmail;
        this.promptText = promptText;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WithdrawEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left unattached and gets no parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while
        // inflate still returns the layout's own root. Attaching is then done by hand, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_withdrawal_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawEmailDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, on any break, it still holds the ID that was
            // not found, for the message below.
            id = R.id.btn_withdraw;
            AppCompatTextView btnWithdraw = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnWithdraw == null) {
                break missingId;
            }

            id = R.id.container_email_desc;
            View emailDescView = ViewBindings.findChildViewById(rootView, id);
            if (emailDescView == null) {
                break missingId;
            }
            WithdrawalTypeItemBinding emailDescBinding = WithdrawalTypeItemBinding.bind(emailDescView);

            id = R.id.edit_email;
            AppCompatEditText editEmail = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.tv_prompt_after_withdrawal;
            AppCompatTextView promptText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (promptText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind expects the layout's root to be one.
            return new WithdrawEmailDialogBinding((ConstraintLayout) rootView, btnWithdraw,
                    emailDescBinding, editEmail, promptText, titleText);
        }
        // getResourceName turns the numeric ID into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
