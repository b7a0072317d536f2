/*
 * Wraps the progress group of a layout that is already inflated; bind checks the single required
 * child, the progress bar, before creating the holder.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import playgame.free.win.dolphin.R;

/**
 * View binding for the progress group of activity_lucky_login. bind throws if the progress bar is
 * missing.
 */
public final class ProgressGroupBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    public ProgressGroupBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressGroupBinding bind(@NonNull View rootView) {
        int id;
        // A break out of the labelled block skips the return and falls through to the error path,
        // which reports the id assigned last; here that is always progress_bar.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout.
            return new ProgressGroupBinding((LinearLayout) rootView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
