/*
 * Abstract data binding for one withdrawal type row: the row's views plus two variables, a model
 * and a selected flag. bind resolves a view to the binding registered for the item_withdrawal_type
 * layout, and subclasses implement the two setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.WithdrawalTypeModel;

import playgame.free.win.dolphin.R;

public abstract class WithdrawalTypeItemBinding extends ViewDataBinding {

    /**
     * Public, so it can be read or assigned without going through setWithdrawalType.
     */
    public WithdrawalTypeModel withdrawalType;

    /**
     * false until the subclass's setSelected or a direct assignment changes it.
     */
    public boolean selected;

    public final View topSpace;

    public final ConstraintLayout rowLayout;

    public final AppCompatImageView checkIcon;

    public final AppCompatImageView arrowIcon;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public WithdrawalTypeItemBinding(Object obj, View view, int i, View topSpace, ConstraintLayout rowLayout, AppCompatImageView checkIcon, AppCompatImageView arrowIcon, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(obj, view, i);
        this.topSpace = topSpace;
        this.rowLayout = rowLayout;
        this.checkIcon = checkIcon;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static WithdrawalTypeItemBinding bind(View view) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WithdrawalTypeItemBinding bind(View view, Object obj) {
        // Delegates to ViewDataBinding.bind with the item_withdrawal_type layout id and casts the
        // result to this type.
        return (WithdrawalTypeItemBinding) ViewDataBinding.bind(obj, view, R.layout.item_withdrawal_type);
    }

    public abstract void setSelected(boolean selected);

    public abstract void setWithdrawalType(WithdrawalTypeModel withdrawalTypeModel);
}
