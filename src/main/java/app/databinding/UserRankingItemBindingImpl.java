/*
 * Binds one ranking row. setRanking() and setAssetPath() store their values, set bits 0x1 and 0x2
 * and request a rebind. executeBindings() reads the UserRanking to fill the flag, avatar, index
 * and name and to choose visibilities, and passes the asset path to the ranking to build the asset
 * text. Ranking-driven views use mask 0x5, so a change to the asset path alone rewrites only the
 * asset text. The footer argument is the layout root, object[0], so hiding it hides the whole row.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.symero.spi.model.UserRanking;

import karma.glide.ImageLoader;
import playgame.free.win.dolphin.R;

/**
 * Ranking row binding. Dirty bits: 0x1 ranking, 0x2 assetPath, 0x4 full refresh. Higher bits are
 * only set on the local copy in executeBindings().
 */
public class UserRankingItemBindingImpl extends UserRankingItemBinding2 {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    public final AppCompatImageView avatarImage;

    public UserRankingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slots 6 and 7 come from sViewsWithIds and the rest from binding tags. Slot
        // 3 becomes avatarImage, which the base class does not hold.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public UserRankingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] object) {
        // object[0] is passed as footer, so the row's root ConstraintLayout and footer are the
        // same view.
        super(bindingComponent, root, 0
                , (MaterialCardView)object[7]
                , (AppCompatImageView)object[6]
                , (AppCompatImageView)object[2]
                , (ConstraintLayout)object[0]
                , (AppCompatTextView)object[1]
                , (AppCompatTextView)object[5]
                , (AppCompatTextView)object[4]
        );
        flagImage.setTag(null);
        // Kept here because the base class has no avatar field. It is the target of
        // ImageLoader.load2() in executeBindings().
        avatarImage = (AppCompatImageView)object[3];
        avatarImage.setTag(null);
        footer.setTag(null);
        indexText.setTag(null);
        assetText.setTag(null);
        nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setRanking(UserRanking userRanking) {
        // Bit 0x1 is in masks 0x5 and 0x7, so a new ranking rewrites every bound view.
        this.ranking = userRanking;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setAssetPath(String assetPath) {
        // Bit 0x2 is only in mask 0x7, which recomputes and writes the asset text alone.
        this.assetPath = assetPath;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a setter called during this
        // pass sets a bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserRanking ranking = this.ranking;
        String assetPath = this.assetPath;
        Drawable rankingFlagDrawable = null;
        // Starts at 0 but is written to the view only in the 0x5 block, where it has already been
        // recomputed.
        int flagVisibility = 0;
        String rankingIndexStr;
        int rootVisibility;
        int indexVisibility;
        String rankingAvatar;
        String rankingName;
        String rankingAssetStr;
        // 0x1 = ranking, 0x2 = assetPath
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                boolean rankingCanShowFlag;
                boolean rankingIsFooter;
                // A null ranking leaves every text and drawable null and both booleans false. The
                // flag then becomes INVISIBLE, and the index text and the row stay VISIBLE.
                if (ranking != null) {
                    rankingFlagDrawable = ranking.getFlagDrawable();
                    rankingIndexStr = ranking.getIndexStr();
                    rankingCanShowFlag = ranking.canShowFlag();
                    rankingAvatar = ranking.getAvatar();
                    rankingName = ranking.getName();
                    rankingIsFooter = ranking.isFooter();
                } else {
                    rankingFlagDrawable = null;
                    rankingIndexStr = null;
                    rankingAvatar = null;
                    rankingName = null;
                    rankingCanShowFlag = false;
                    rankingIsFooter = false;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (rankingCanShowFlag) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (rankingIsFooter) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read ranking.canShowFlag() ? View.VISIBLE : View.INVISIBLE
                flagVisibility = rankingCanShowFlag ? View.VISIBLE : View.INVISIBLE;
                // read ranking.canShowFlag() ? View.INVISIBLE : View.VISIBLE
                indexVisibility = rankingCanShowFlag ? View.INVISIBLE : View.VISIBLE;
                // read ranking.isFooter() ? View.INVISIBLE : View.VISIBLE
                rootVisibility = rankingIsFooter ? View.INVISIBLE : View.VISIBLE;
            } else {
                rankingFlagDrawable = null;
                rankingIndexStr = null;
                rankingAvatar = null;
                rankingName = null;
                // Reached only on an assetPath-only pass, where the 0x5 block below is skipped, so
                // these defaults are never shown.
                rootVisibility = 0;
                indexVisibility = 0;
            }
            // read ranking.getAssetStr(assetPath)
            rankingAssetStr = ranking != null ? ranking.getAssetStr(assetPath) : null;
        } else {
            rankingAvatar = null;
            rankingName = null;
            rankingAssetStr = null;
            rankingIndexStr = null;
            indexVisibility = 0;
            rootVisibility = 0;
        }
        // Worked case: canShowFlag() true shows the flag and makes the index text INVISIBLE, and
        // false does the reverse. isFooter() true makes the whole row INVISIBLE while keeping its
        // space.
        if ((dirtyFlags & 0x5L) != 0) {
            this.flagImage.setVisibility(flagVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.flagImage, rankingFlagDrawable);
            ImageView avatarView = this.avatarImage;
            // The icon_user_default drawable is passed for both drawable arguments, and the avatar
            // string, null included, goes to the loader unchanged.
            ImageLoader.load2(avatarView, rankingAvatar, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.icon_user_default), AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_user_default));
            this.footer.setVisibility(rootVisibility);
            TextViewBindingAdapter.setText(this.indexText, rankingIndexStr);
            this.indexText.setVisibility(indexVisibility);
            TextViewBindingAdapter.setText(this.nameText, rankingName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Written on any of the three bits, because the text depends on both ranking and
            // assetPath. With ranking null the text is cleared.
            TextViewBindingAdapter.setText(this.assetText, rankingAssetStr);
        }
    }

    static {

        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by id, and neither receives a bound value. The bound
        // views are located by binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.iv_bg, 6);
        sViewsWithIds.put(R.id.card_portrait, 7);
    }

}
