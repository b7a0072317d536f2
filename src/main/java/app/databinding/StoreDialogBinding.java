/*
 * View binding for the store dialog layout, with no data variables. inflate creates the layout,
 * and bind looks up the required child views by id and throws as soon as one is absent. Of the six
 * views looked up, the list, banner container and close icon are kept as fields along with the
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import playgame.free.win.dolphin.R;

public final class StoreDialogBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView animalList;

    public final FrameLayout bannerContainer;

    public final AppCompatImageView ivCross;

    public StoreDialogBinding(ConstraintLayout rootView,
                              RecyclerView animalList, FrameLayout bannerContainer,
                              ConstraintLayout containerStore,
                              Guideline guidelineTitle, AppCompatImageView ivCross,
                              AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.animalList = animalList;
        this.bannerContainer = bannerContainer;
        this.ivCross = ivCross;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates unattached and adds the view by hand when asked, so bind runs on the
     * inflated layout's own root rather than on parent.
     */
    public static StoreDialogBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoreDialogBinding bind(View rootView) {
        int id;
        // Each step stores its id before searching, so on a break id still holds the missing
        // view's id and the exception names it. Lookups run in the order written, and only the
        // first missing view is reported.
        missingId: {
            id = R.id.animal_list;
            RecyclerView animalList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (animalList == null) {
                break missingId;
            }

            id = R.id.bannerContainer;
            FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.container_store;
            ConstraintLayout containerStore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerStore == null) {
                break missingId;
            }

            id = R.id.guideline_title;
            Guideline guidelineTitle = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineTitle == null) {
                break missingId;
            }

            id = R.id.iv_cross;
            AppCompatImageView ivCross = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCross == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new StoreDialogBinding((ConstraintLayout) rootView, animalList, bannerContainer,
                    containerStore, guidelineTitle, ivCross, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
