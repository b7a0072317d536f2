/*
 * Binds the two text views of a test money layout, the clear and earn entries, by id lookup. bind
 * throws a NullPointerException naming the first of the two ids it cannot find.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import playgame.free.win.dolphin.R;

public final class TestMoneyBinding {
    public final AppCompatTextView tvClearMoney;

    public final AppCompatTextView tvEarnMoney;

    public TestMoneyBinding(ConstraintLayout rootView,
                            AppCompatTextView tvClearMoney,
                            AppCompatTextView tvEarnMoney) {
        this.tvClearMoney = tvClearMoney;
        this.tvEarnMoney = tvEarnMoney;
    }

    /**
     * Looks up test_clear_money, then test_earn_money; on a break, id holds the id being searched,
     * which is the missing one. The root must be a ConstraintLayout for the cast below to succeed.
     */
    public static TestMoneyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.test_clear_money;
            AppCompatTextView tvClearMoney = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClearMoney == null) {
                break missingId;
            }

            id = R.id.test_earn_money;
            AppCompatTextView tvEarnMoney = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEarnMoney == null) {
                break missingId;
            }

            return new TestMoneyBinding((ConstraintLayout) rootView, tvClearMoney, tvEarnMoney);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
