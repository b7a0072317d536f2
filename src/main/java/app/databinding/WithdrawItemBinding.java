/*
 * Abstract data-binding base for an item with an icon, a container, a title and a subtitle, whose
 * bound variable is a ToolbarModel. Subclasses such as WithdrawStatusBinding implement
 * setViewModel to store the model in mViewModel and schedule a rebind that copies its values into
 * these views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.environments.ToolbarModel;

public abstract class WithdrawItemBinding extends ViewDataBinding {

    /**
     * Read by the subclass during executeBindings; writing it directly, rather than through
     * setViewModel, marks nothing dirty and triggers no rebind.
     */
    public ToolbarModel mViewModel;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public WithdrawItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, ConstraintLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable ToolbarModel ToolbarModel);

}
