/*
 * Abstract data-binding base for a two-tab list screen. It exposes a back button, two
 * RecyclerViews each inside its own SwipeRefreshLayout, the RadioGroup of tabs, a ViewFlipper and
 * an included EmptyBaseBinding. It holds one bindable flag, refreshing, which the concrete
 * subclass sets through setRefreshing() and uses to drive the included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class TabbedListBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final EmptyBaseBinding emptyView;
    public final RecyclerView directList;
    public final RecyclerView indirectList;
    public final SwipeRefreshLayout directRefresh;
    public final SwipeRefreshLayout indirectRefresh;
    public final RadioGroup tabGroup;
    public final ViewFlipper viewFlipper;
    protected boolean refreshing;

    /**
     * Receives twelve views in constructor order after the standard binding arguments; eight of
     * them are kept as public final fields.
     */
    public TabbedListBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView backButton
        , RecyclerView directList
        , RecyclerView indirectList
        , SwipeRefreshLayout directRefresh
        , SwipeRefreshLayout indirectRefresh
        , RadioButton tab1
        , RadioButton tab2
        , RadioGroup tabGroup
        , ConstraintLayout titleBar
        , AppCompatTextView titleText
        , EmptyBaseBinding emptyView
        , ViewFlipper viewFlipper
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.directList = directList;
        this.indirectList = indirectList;
        this.directRefresh = directRefresh;
        this.indirectRefresh = indirectRefresh;
        this.tabGroup = tabGroup;
        this.emptyView = emptyView;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Returns the last value stored by a setRefreshing() implementation; the field starts false.
     */
    public boolean getRefreshing() {
        return refreshing;
    }

    public abstract void setRefreshing(boolean refreshing);

}
