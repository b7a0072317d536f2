/*
 * Abstract data-binding base for a layout built from an error image, a GameRecyclerView, a root
 * ConstraintLayout and an update text. It declares no fields or bindable variables and forwards
 * only the standard arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symero.ui.widget.GameRecyclerView;

public abstract class GameRecyclerBinding extends ViewDataBinding {

    public GameRecyclerBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView errorImageView
        , GameRecyclerView recyclerView
        , ConstraintLayout rootLayout
        , AppCompatTextView updateText
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
