/*
 * Holds the views of the withdrawal types dialog without data binding: a title and two option
 * containers, each wrapped in its own WithdrawalTypeItemBinding. inflate builds the layout and
 * passes its root to bind, which looks up container_email_desc, container_email_desc_2 and
 * tv_title in that order. The first lookup that returns null stops the chain, and its ID is turned
 * into a resource name for the thrown NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import playgame.free.win.dolphin.R;


public final class WithdrawTypesDialogBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WithdrawalTypeItemBinding containerEmailDesc;

    @NonNull
    public final WithdrawalTypeItemBinding containerEmailDesc2;

    @NonNull
    public final AppCompatTextView titleText;

    public WithdrawTypesDialogBinding(@NonNull ConstraintLayout root,
            @NonNull WithdrawalTypeItemBinding containerEmailDesc,
            @NonNull WithdrawalTypeItemBinding containerEmailDesc2,
            @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.containerEmailDesc = containerEmailDesc;
        this.containerEmailDesc2 = containerEmailDesc2;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WithdrawTypesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawTypesDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it afterward when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_withdrawal_types, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawTypesDialogBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and leaves id at the value that
        // failed.
        missingId: {
            id = R.id.container_email_desc;
            View containerEmailDescView = ViewBindings.findChildViewById(rootView, id);
            if (containerEmailDescView == null) {
                break missingId;
            }
            // Each container is wrapped right after it is found, so a missing second container is
            // reported only after the first has been bound.
            WithdrawalTypeItemBinding containerEmailDescBinding = WithdrawalTypeItemBinding.bind(containerEmailDescView);

            id = R.id.container_email_desc_2;
            View containerEmailDesc2View = ViewBindings.findChildViewById(rootView, id);
            if (containerEmailDesc2View == null) {
                break missingId;
            }
            WithdrawalTypeItemBinding containerEmailDesc2Binding = WithdrawalTypeItemBinding.bind(containerEmailDesc2View);

            id = R.id.tv_title;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // bind casts the root to ConstraintLayout, so it must be called with this layout's
            // root view.
            return new WithdrawTypesDialogBinding((ConstraintLayout) rootView, containerEmailDescBinding,
                    containerEmailDesc2Binding, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
