/*
 * Highlights one of three tab labels (home, friends, me) in a bottom bar according to selectedTab.
 * setSelectedTab stores the index, marks bit 0 and requests a rebind. executeBindings compares the
 * index with 0, 1 and 2. The matching label gets its pressed icon and color_ee2eda, and each other
 * label gets its default icon and color_D8D8D8_100. Every pass with either flag bit set rewrites
 * all three labels, so only one label can be highlighted after a pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import playgame.free.win.dolphin.R;

public class MainTabBarBinding extends TabBarBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids fill slots 4–6 of the seven-slot array. The three labels come from binding tags in slots
     * 1–3, and slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.main_fragment_id, 4);
        viewsWithIds.put(R.id.iv_bg_tab_bar, 5);
        viewsWithIds.put(R.id.bottom_navigation_view, 6);
    }
    public final ConstraintLayout root;

    // bit 0: selected tab changed, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public MainTabBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }
    public MainTabBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base class by position. Slot 6 (bottom_navigation_view) becomes
        // bottomNavigation, slot 5 the background image and slot 4 (main_fragment_id) the fragment
        // container. Slots 1, 2 and 3 become the home, friends and me labels.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (FrameLayout) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.homeLabel.setTag(null);
        this.friendsLabel.setTag(null);
        this.meLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // 48 is the property id reported for selectedTab.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone passes every mask 3 check below, so a full rebind recolors all
                // labels from the current selectedTab.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // selectedTab is read outside the lock, so the pass uses whatever value is current when it
        // runs, not the value at the time the flag was set.
        int value = selectedTab;

        boolean friendsSelected = false;
        int friendLabelColorValue = 0;
        boolean meSelected = false;
        int meLabelColorValue = 0;
        boolean homeSelected = false;
        int homeLabelColorValue = 0;
        Drawable homeDrawableValue = null;
        Drawable meDrawableValue = null;
        Drawable friendsDrawableValue = null;

            // Index 0 is home, 1 is friends and 2 is me. Any other value, such as -1 or 3, matches
            // none of them and leaves all three labels in the default look.
            friendsSelected = value == 1;

            meSelected = value == 2;

            homeSelected = value == 0;

        if ((dirtyFlags & 3) != 0) {
            if(friendsSelected) {
                dirtyFlags |= 128;
                dirtyFlags |= 2048;
            } else {
                dirtyFlags |= 64;
                dirtyFlags |= 1024;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            if(meSelected) {
                dirtyFlags |= 8;
                dirtyFlags |= 512;
            } else {
                dirtyFlags |= 4;
                dirtyFlags |= 256;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            if(homeSelected) {
                dirtyFlags |= 32;
                dirtyFlags |= 8192;
            } else {
                dirtyFlags |= 16;
                dirtyFlags |= 4096;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            // For selectedTab 1, friendsLabel gets color_ee2eda and tab_icon_friends_press, while
            // home and me get color_D8D8D8_100 and their _default icons.
            friendLabelColorValue = friendsSelected ? ViewDataBinding.getColorFromResource(friendsLabel, R.color.color_ee2eda) : ViewDataBinding.getColorFromResource(friendsLabel, R.color.color_D8D8D8_100);
            friendsDrawableValue =  friendsSelected ? AppCompatResources.getDrawable(friendsLabel.getContext(), R.drawable.tab_icon_friends_press) : AppCompatResources.getDrawable(friendsLabel.getContext(), R.drawable.tab_icon_friends_default);

            meDrawableValue = meSelected?  AppCompatResources.getDrawable(meLabel.getContext(), R.drawable.tab_icon_me_press): AppCompatResources.getDrawable(meLabel.getContext(), R.drawable.tab_icon_me_default);
            meLabelColorValue = meSelected?ViewDataBinding.getColorFromResource(meLabel, R.color.color_ee2eda):ViewDataBinding.getColorFromResource(meLabel, R.color.color_D8D8D8_100);

            homeLabelColorValue = homeSelected?ViewDataBinding.getColorFromResource(homeLabel, R.color.color_ee2eda):ViewDataBinding.getColorFromResource(homeLabel, R.color.color_D8D8D8_100);

            homeDrawableValue = homeSelected? AppCompatResources.getDrawable(homeLabel.getContext(), R.drawable.tab_icon_home_press):AppCompatResources.getDrawable(homeLabel.getContext(), R.drawable.tab_icon_home_default);
        }
        if ((dirtyFlags & 3) != 0) {
            // Each icon is set as the start compound drawable of its label, so the icon and the
            // text color change in the same pass.
            TextViewBindingAdapter.setDrawableStart(this.homeLabel, homeDrawableValue);
            this.homeLabel.setTextColor(homeLabelColorValue);
            TextViewBindingAdapter.setDrawableStart(this.friendsLabel, friendsDrawableValue);
            this.friendsLabel.setTextColor(friendLabelColorValue);
            TextViewBindingAdapter.setDrawableStart(this.meLabel, meDrawableValue);
            this.meLabel.setTextColor(meLabelColorValue);
        }
    }

}
