/*
 * Binds the token reward layout to a NodelInfo held in NodelBinding. setNodelInfo() stores it,
 * sets bit 0x1 and requests a rebind, and executeBindings() formats its number into the
 * you_get_tokens string shown in firstText. The constructor maps ten views, clears the tags of the
 * root and firstText, and calls invalidateAll(), so the first pass fills the text even before any
 * NodelInfo is set. The dirty bits are read and cleared under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.symero.spi.model.NodelInfo;

import playgame.free.win.dolphin.R;

/**
 * Binds the token reward layout. Dirty bits: 0x1 is nodelInfo and 0x2 is a full refresh. The mask
 * 0x3 in executeBindings() reacts to either bit.
 */
public class TokenRewardBinding extends NodelBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    /**
     * The -1 start value never reaches executeBindings(), because the constructor's call to invalidateAll() replaces it with
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    public TokenRewardBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 is the root, slots 2 to 9 come from sViewsWithIds, and slot 1 is found
        // by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public TokenRewardBinding(DataBindingComponent bindingComponent, View root, Object[] object) {
        // Arguments follow NodelBinding's parameter order, not slot order; localFieldCount is 0.
        super(bindingComponent, root, 0
                , (FrameLayout)object[9]
                , (View)object[5]
                , (ConstraintLayout)object[2]
                , (AppCompatImageView)object[8]
                , (Space)object[7]
                , (AppCompatTextView)object[1]
                , (AppCompatTextView)object[6]
                , (AppCompatTextView)object[3]
                , (AppCompatTextView)object[4]
        );
        rootLayout = (ConstraintLayout)object[0];
        rootLayout.setTag(null);
        // Only the root and firstText lose their binding tags, since firstText is the one view
        // that executeBindings() writes.
        firstText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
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
    public void setNodelInfo(NodelInfo nodelInfo) {
        // Assigned before notifyPropertyChanged(41), so observers that read the value on
        // notification already see the new one.
        this.nodelInfo = nodelInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setNodelInfo() arriving during this
        // pass sets a new bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long nodelInfoNumber = 0;
        java.lang.String firstTextAndroidStringYouGetTokensNodelInfoNumberJava0LangString = null;
        NodelInfo nodelInfo = this.nodelInfo;
        if ((dirtyFlags & 0x3L) != 0) {
            // read nodelInfo.number
            nodelInfoNumber = (nodelInfo != null) ? nodelInfo.getNumber() : 0;

            // A null nodelInfo yields 0, so the string is still formatted, with 0. A number of 12
            // is passed as the long 12 to getString(R.string.you_get_tokens, ...).
            firstTextAndroidStringYouGetTokensNodelInfoNumberJava0LangString = firstText.getResources().getString(R.string.you_get_tokens, nodelInfoNumber);
        }
        // Uses the same mask that computed the string, so the null initial value is never written
        // to the view.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, firstTextAndroidStringYouGetTokensNodelInfoNumberJava0LangString);
        }
    }

    static {

        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Ids for slots 2 to 9.
        sViewsWithIds.put(R.id.container_congrats, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_value, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
        sViewsWithIds.put(R.id.space_top, 7);
        sViewsWithIds.put(R.id.iv_animal, 8);
        sViewsWithIds.put(R.id.bannerContainer, 9);
    }

}
