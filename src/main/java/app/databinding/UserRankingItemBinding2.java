/*
 * Abstract data-binding base for one ranking row. It exposes the flag image, the footer layout and
 * three texts, and holds two bindable variables: a UserRanking and an asset path string. The
 * concrete subclass implements both setters and combines the two values when it fills the asset
 * text.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.symero.spi.model.UserRanking;

public abstract class UserRankingItemBinding2 extends ViewDataBinding {

    public final AppCompatImageView flagImage;
    public final ConstraintLayout footer;
    public final AppCompatTextView indexText;
    public final AppCompatTextView assetText;
    public final AppCompatTextView nameText;
    /**
     * Public and mutable, so assigning it directly skips the dirty bit that setRanking() sets in
     * UserRankingItemBindingImpl and requests no rebind.
     */
    public UserRanking ranking;
    public String assetPath;

    /**
     * Receives seven views after the standard binding arguments; five of them are kept as public
     * final fields.
     */
    public UserRankingItemBinding2(Object bindingComponent, View root, int localFieldCount
        , MaterialCardView cardPortrait
        , AppCompatImageView ivBg
        , AppCompatImageView flagImage
        , ConstraintLayout footer
        , AppCompatTextView indexText
        , AppCompatTextView assetText
        , AppCompatTextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flagImage = flagImage;
        this.footer = footer;
        this.indexText = indexText;
        this.assetText = assetText;
        this.nameText = nameText;
    }


    public abstract void setRanking(UserRanking ranking);

    public abstract void setAssetPath(String assetPath);

}
