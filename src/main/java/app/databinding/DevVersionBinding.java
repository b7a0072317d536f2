/*
 * Holds typed references to the views of the dialog_dev_version layout. inflate always inflates
 * the layout detached, adds the root to parent itself when attachToParent is set, and then hands
 * off to bind. bind looks up each required child by id and throws a NullPointerException that
 * names the first id it cannot find. A layout edit that drops or renames one of these views
 * therefore fails at bind time rather than later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import playgame.free.win.dolphin.R;

public final class DevVersionBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final AppCompatTextView dtText;

    @NonNull
    public final AppCompatTextView yesButton;

    /**
     * bind requires containerContent to be present, but the constructor does not keep it in a
     * field; only the root and the three views below are stored.
     */
    public DevVersionBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bannerContainer, @NonNull MaterialCardView containerContent,
            @NonNull AppCompatTextView dtText, @NonNull AppCompatTextView yesButton) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.dtText = dtText;
        this.yesButton = yesButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevVersionBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately gives a single attach path; parent
        // must be non-null whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.dialog_dev_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevVersionBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path, with id
        // already holding the resource id that was missing.
        missingId: {
            id = R.id.bannerContainer;
            FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bannerContainer);
            if (bannerContainer == null) {
                break missingId;
            }
            id = R.id.container_content;
            MaterialCardView containerContent = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.container_content);
            if (containerContent == null) {
                break missingId;
            }
            id = R.id.dt;
            AppCompatTextView dtText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.dt);
            if (dtText == null) {
                break missingId;
            }
            id = R.id.yes_btn;
            AppCompatTextView yesButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.yes_btn);
            if (yesButton == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout, so binding a view whose root is of another
            // type throws ClassCastException.
            return new DevVersionBinding((ConstraintLayout) rootView, bannerContainer,
                    containerContent, dtText, yesButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
