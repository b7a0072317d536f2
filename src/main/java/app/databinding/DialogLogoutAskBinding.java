/*
 * View binding for the dialog_logout_ask layout: inflate creates the view tree and bind looks up
 * its required children, returning an object that exposes the root and the yes and no buttons.
 * bind throws rather than returning a partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import playgame.free.win.dolphin.R;

public final class DialogLogoutAskBinding {
@NonNull
public final FrameLayout root;

@NonNull
public final AppCompatTextView noBtn;

@NonNull
public final AppCompatTextView yesBtn;

public DialogLogoutAskBinding(
        @NonNull FrameLayout rootView,
        @NonNull Space bs,
        @NonNull TextView dt,
        @NonNull AppCompatTextView noBtn,
        @NonNull AppCompatTextView yesBtn) {
    this.root = rootView;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
}

@NonNull
public FrameLayout getRoot() {
    return root;
}

@NonNull
public static DialogLogoutAskBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the layout params come from parent; attachment, if
    // requested, happens next and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout_ask, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static DialogLogoutAskBinding bind(@NonNull View rootView) {
    
    // Holds the id being looked up, so that on a break the error names the first view that was not
    // found.
    int id;
    missingId: {
        id = R.id.bs;
        Space bs = ViewBindings.findChildViewById(rootView, id);
        if (bs == null) {
            break missingId;
        }

        id = R.id.dt;
        TextView dt = ViewBindings.findChildViewById(rootView, id);
        if (dt == null) {
            break missingId;
        }

        id = R.id.no_btn;
        AppCompatTextView noBtn = ViewBindings.findChildViewById(rootView, id);
        if (noBtn == null) {
            break missingId;
        }

        id = R.id.yes_btn;
        AppCompatTextView yesBtn = ViewBindings.findChildViewById(rootView, id);
        if (yesBtn == null) {
            break missingId;
        }

        // rootView itself must be a FrameLayout; findChildViewById searches only its descendants.
        return new DialogLogoutAskBinding((FrameLayout) rootView, bs, dt, noBtn, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
