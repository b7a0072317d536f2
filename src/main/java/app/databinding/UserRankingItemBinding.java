/*
 * Concrete binding that renders one ranking row from a UserRanking and an assetKey. Each setter
 * sets its own dirty bit and requests a rebind, and invalidateAll sets a bit covering both.
 * executeBindings takes and clears the flags under the lock. A change to the ranking rereads all
 * of its fields and rewrites the flag, portrait, marker, index, name and row visibility. The asset
 * text depends on both variables, so a change to either rewrites it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.symero.spi.model.UserRanking;

import karma.glide.ImageLoader;
import playgame.free.win.dolphin.R;

public class UserRankingItemBinding extends UserRankingBaseBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // card_portrait is slot 7 of the eight-element array that mapBindings fills. The
        // constructor reads slots 0 to 6 as the root, index text, flag icon, portrait, name text,
        // asset text and marker.
        sViewsWithIds.put(R.id.card_portrait, 7);
    }
    // views
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final AppCompatImageView portraitImage;
    @androidx.annotation.NonNull
    public final View itemMarker;

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows the value to 0x4.
     */
    public long dirtyFlags = -1;
    public UserRankingItemBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UserRankingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        // Every view except the card has its tag cleared, matching the views that executeBindings
        // writes.
        this.flagIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.portraitImage = (AppCompatImageView) bindings[3];
        this.portraitImage.setTag(null);
        this.itemMarker = (View) bindings[6];
        this.itemMarker.setTag(null);
        this.indexText.setTag(null);
        this.assetText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Variable Setters
    @Override
    public void setUserRanking(@androidx.annotation.Nullable UserRanking UserRanking) {
        this.userRanking = UserRanking;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setAssetKey(@androidx.annotation.Nullable String assetKey) {
        this.assetKey = assetKey;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing inside the lock means that a setter called mid-bind sets a new bit
        // for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x1: userRanking changed, 0x2: assetKey changed, 0x4: everything invalidated
        String userRankingIndexStr = null;
        Drawable userRankingFlagDrawable = null;
        String userRankingAvatar = null;
        String userRankingName = null;
        String userRankingAssetStrAssetKey = null;
        int flagIconVisibility = 0;
        int rootLayoutVisibility = 0;
        int itemMarkerVisibility = 0;
        int indexTextVisibility = 0;
        String assetKey = this.assetKey;
        UserRanking userRanking = this.userRanking;

        if ((dirtyFlags & 0x7L) != 0) {
            // Ranking-derived values are recomputed only under mask 0x5; when only assetKey
            // changed they stay at their defaults, but they are not applied either, because the
            // writes below use the same 0x5 test.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean userRankingItem = false;
                boolean userRankingCanShowFlag = false;
                boolean userRankingFooter = false;
                // A null ranking leaves every boolean false: the marker becomes GONE, the flag
                // INVISIBLE, the index VISIBLE and the row VISIBLE, with null text, drawable and
                // avatar.
                if (userRanking != null) {
                    // read userRanking.item
                    userRankingItem = userRanking.isItem();
                    // read userRanking.flagDrawable
                    userRankingFlagDrawable = userRanking.getFlagDrawable();
                    // read userRanking.indexStr
                    userRankingIndexStr = userRanking.getIndexStr();
                    // read userRanking.canShowFlag
                    userRankingCanShowFlag = userRanking.canShowFlag();
                    // read userRanking.avatar
                    userRankingAvatar = userRanking.getAvatar();
                    // read userRanking.name
                    userRankingName = userRanking.getName();
                    // read userRanking.footer
                    userRankingFooter = userRanking.isFooter();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(userRankingItem) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(userRankingCanShowFlag) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(userRankingFooter) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // The flag icon and index text are mutually exclusive: canShowFlag true gives flag
                // VISIBLE and index INVISIBLE, and false gives the reverse. INVISIBLE keeps each
                // view's space, so swapping between them does not shift the row.
                itemMarkerVisibility = userRankingItem ? View.VISIBLE : View.GONE;
                flagIconVisibility = userRankingCanShowFlag ? View.VISIBLE : View.INVISIBLE;
                indexTextVisibility = userRankingCanShowFlag ? View.INVISIBLE : View.VISIBLE;
                // A footer entry hides the whole row with INVISIBLE rather than GONE, so the row
                // still takes up its height.
                rootLayoutVisibility = userRankingFooter ? View.INVISIBLE : View.VISIBLE;
            }

            // getAssetStr runs for any of the three bits because its result depends on both
            // variables; for example, setAssetKey alone sets only 0x2, which skips the 0x5 work
            // but still refreshes the asset text.
            if (userRanking != null) {
                // read userRanking.getAssetStr(assetKey)
                userRankingAssetStrAssetKey = userRanking.getAssetStr(assetKey);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.flagIcon.setVisibility(flagIconVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.flagIcon, userRankingFlagDrawable);
            this.rootLayout.setVisibility(rootLayoutVisibility);
            // The portrait is given the icon_user_default drawable as both extra drawables passed
            // with the avatar value.
            ImageLoader.load2(this.portraitImage, userRankingAvatar, AppCompatResources.getDrawable(this.portraitImage.getContext(), R.drawable.icon_user_default), AppCompatResources.getDrawable(this.portraitImage.getContext(), R.drawable.icon_user_default));
            this.itemMarker.setVisibility(itemMarkerVisibility);
            TextViewBindingAdapter.setText(this.indexText, userRankingIndexStr);
            this.indexText.setVisibility(indexTextVisibility);
            TextViewBindingAdapter.setText(this.nameText, userRankingName);
        }
        // With a null ranking, the asset text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.assetText, userRankingAssetStrAssetKey);
        }
    }
}
