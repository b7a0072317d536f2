/*
 * Base binding for a screen with a fragment container and a bottom bar of home, friends and me
 * labels. selectedTab is a public field that MainTabBarBinding reads as 0, 1 or 2 to pick the
 * highlighted label.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TabBarBinding extends ViewDataBinding {
    public int selectedTab;
    public final FrameLayout fragmentContainer;
    public final ConstraintLayout bottomNavigation;
    public final AppCompatTextView homeLabel;
    public final AppCompatTextView friendsLabel;
    public final AppCompatTextView meLabel;
    /**
     * bottomNavigation, fragmentContainer and the three labels are kept; ivBgTabBar is accepted
     * but not stored.
     */
    public TabBarBinding(Object bindingComponent,
                         View root, int localFieldCount,
                         ConstraintLayout bottomNavigation,
                         AppCompatImageView ivBgTabBar,
                                  FrameLayout fragmentContainer,
                                  AppCompatTextView homeLabel,
                                  AppCompatTextView friendsLabel,
                                  AppCompatTextView meLabel
                        ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.homeLabel = homeLabel;
        this.friendsLabel = friendsLabel;
        this.meLabel = meLabel;
    }
    /**
     * In MainTabBarBinding this stores the index and schedules the labels' refresh. Writing
     * selectedTab directly sets no dirty bit, so it triggers no rebind.
     */
    public abstract void setSelectedTab(int tab);

}
