/*
 * Wraps the retry dialog layout, holding its root frame, the retry button and the title and
 * description text views. inflate builds the view tree and passes it to bind. bind looks up each
 * child by id and throws if any is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;
import playgame.free.win.dolphin.R;

public final class RetryDialogBinding {

    public final FrameLayout rootView;

    public final AppCompatButton retryButton;

    public final AppCompatTextView retryDescText;

    public final AppCompatTextView retryTitleText;

    public RetryDialogBinding(FrameLayout frameLayout, AppCompatButton appCompatButton, AppCompatTextView descText, AppCompatTextView titleText) {
        this.rootView = frameLayout;
        this.retryButton = appCompatButton;
        this.retryDescText = descText;
        this.retryTitleText = titleText;
    }

    public static RetryDialogBinding bind(View view) {
        String str;
        // id always holds the id being looked up, so the exception names the first view that is
        // missing.
        int id = R.id.retry_btn;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.retry_btn);
        if (appCompatButton != null) {
            id = R.id.retry_des_tv;
            AppCompatTextView descText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.retry_des_tv);
            if (descText != null) {
                id = R.id.retry_title_tv;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.retry_title_tv);
                if (titleText != null) {
                    // The view passed in must be a FrameLayout, or this cast throws.
                    return new RetryDialogBinding((FrameLayout) view, appCompatButton, descText, titleText);
                }
            }
        }
        str = "Missing required view with ID: ";
        // Reached when any of the three lookups returns null; the message appends that id's
        // resource name.
        throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
    }

    public static RetryDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root itself; viewGroup must
        // be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.dialog_retry, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
