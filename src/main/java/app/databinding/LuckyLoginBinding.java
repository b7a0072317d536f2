/*
 * Inflates the activity_lucky_login layout and wraps it. bind finds the login and progress groups
 * by ID, wraps each in its own nested binding, and returns them together with the root. Both
 * inflate overloads end in bind. A missing group stops binding with a NullPointerException that
 * names the ID that was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import playgame.free.win.dolphin.R;

public final class LuckyLoginBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LoginGroupBinding loginGroupBinding;

    @NonNull
    public final ProgressGroupBinding progressGroupBinding;

    public LuckyLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoginGroupBinding loginGroupBinding,
            @NonNull ProgressGroupBinding progressGroupBinding) {
        this.rootView = rootView;
        this.loginGroupBinding = loginGroupBinding;
        this.progressGroupBinding = progressGroupBinding;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckyLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches to the parent; the root is added afterwards only when asked, so
        // bind always gets the layout root, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_lucky_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LuckyLoginBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the ID being searched
        // for, and the error below reports that ID; login_group is checked before progress_group.
        missingId: {
            id = R.id.login_group;
            View loginGroup = ViewBindings.findChildViewById(rootView, id);
            if (loginGroup == null) {
                break missingId;
            }
            LoginGroupBinding loginGroupBinding = LoginGroupBinding.bind(loginGroup);

            id = R.id.progress_group;
            View progressGroup = ViewBindings.findChildViewById(rootView, id);
            if (progressGroup == null) {
                break missingId;
            }
            ProgressGroupBinding progressGroupBinding = ProgressGroupBinding.bind(progressGroup);

            // The root must be a ConstraintLayout, otherwise this cast throws.
            return new LuckyLoginBinding((ConstraintLayout) rootView, loginGroupBinding,
                    progressGroupBinding);
        }
        // Turns the numeric ID into its resource name, so the message identifies which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
