/*
 * Wraps the login buttons group of a layout that is already inflated; bind is the only way to
 * build it, and it checks each required child before creating the holder.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import playgame.free.win.dolphin.R;

/**
 * View binding for the login buttons group of activity_lucky_login. bind throws if either button
 * is missing.
 */
public final class LoginGroupBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView facebookButton;

    @NonNull
    public final AppCompatTextView guestButton;

    public LoginGroupBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView facebookButton,
            @NonNull AppCompatTextView guestButton) {
        this.rootView = rootView;
        this.facebookButton = facebookButton;
        this.guestButton = guestButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginGroupBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so the error names the first missing view: with
        // both buttons absent, the message names facebook_button, because guest_button is never
        // searched.
        missingId: {
            id = R.id.facebook_button;
            AppCompatTextView facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }

            id = R.id.guest_button;
            AppCompatTextView guestButton = ViewBindings.findChildViewById(rootView, id);
            if (guestButton == null) {
                break missingId;
            }

            // The root cast throws ClassCastException, not the missing-view error, when rootView
            // is not a LinearLayout.
            return new LoginGroupBinding((LinearLayout) rootView, facebookButton, guestButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message can
        // be read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
