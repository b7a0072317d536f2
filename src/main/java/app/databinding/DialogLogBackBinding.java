/*
 * Plain view binding, without data binding. inflate builds the layout, and bind looks up the
 * confirm button by id below the given root and returns a binding that holds both. A failed lookup
 * throws with the resource name of the missing id.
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

/**
 * View binding for the signed-out dialog. bind throws if the confirm button is missing.
 */
public final class DialogLogBackBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView confirmButton;

    public DialogLogBackBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView confirmButton) {
        this.root = rootView;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogLogBackBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so attachToParent set to true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_log_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogBackBinding bind(@NonNull View rootView) {
        int id;
        // break leaves the block for the error path; the success path returns from inside it.
        missingId: {
            id = R.id.confirm_button;
            AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
            return new DialogLogBackBinding((ConstraintLayout) rootView, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
