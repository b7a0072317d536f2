/*
 * Abstract data-binding base for a ranking row, exposing a flag icon plus index, asset and name
 * texts. It holds two variables, a UserRanking and an assetKey, that subclasses combine to pick
 * which asset string the row shows.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.symero.spi.model.UserRanking;

public abstract class UserRankingBaseBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final AppCompatImageView flagIcon;
    @androidx.annotation.NonNull
    public final AppCompatTextView indexText;
    @androidx.annotation.NonNull
    public final AppCompatTextView assetText;
    @androidx.annotation.NonNull
    public final AppCompatTextView nameText;
    // variables
    protected UserRanking userRanking;
    /**
     * assetKey stays null until setAssetKey runs; the subclass passes it straight to the ranking's
     * getAssetStr.
     */
    protected String assetKey;

    /**
     * cardPortrait is accepted but not stored; the other four views are kept under the same names.
     */
    public UserRankingBaseBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialCardView cardPortrait
        , AppCompatImageView flagIcon
        , AppCompatTextView indexText
        , AppCompatTextView assetText
        , AppCompatTextView nameText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.flagIcon = flagIcon;
        this.indexText = indexText;
        this.assetText = assetText;
        this.nameText = nameText;
    }

    public UserRanking getUserRanking() {
        return userRanking;
    }

    public String getAssetKey() {
        return assetKey;
    }

    // Variable Setters
    public abstract void setUserRanking(@androidx.annotation.Nullable UserRanking userRanking);
    public abstract void setAssetKey(@androidx.annotation.Nullable String assetKey);
}
