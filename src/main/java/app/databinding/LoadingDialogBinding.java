/*
 * Wraps the loading dialog's layout. inflate builds the view tree, then hands its root to bind,
 * which finds the one required child and wraps the root and the child together. A caller that
 * already holds an inflated view calls bind directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import playgame.free.win.dolphin.R;

/**
 * View binding for the loading dialog. bind throws if the loading image is missing.
 */
public final class LoadingDialogBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatImageView loadingImage;

    public LoadingDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView loadingImage) {
        this.root = rootView;
        this.loadingImage = loadingImage;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadingDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then adding the view by hand uses the parent's layout
        // parameters while keeping attachment optional; parent must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loading_image;
            AppCompatImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a FrameLayout.
            return new LoadingDialogBinding((FrameLayout) rootView, loadingImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
