package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.environments.ToolbarModel;

import com.symero.ui.widget.LuckyTimeWebView;

/**
 * Abstract base with headerBinding as a nested binding, not a view. model stays null until setModel runs.
 */
public abstract class LuckyTimeWebBinding extends ViewDataBinding {

    public final WithdrawItemBinding headerBinding;

    public final LuckyTimeWebView webView;

    protected ToolbarModel model;

    public LuckyTimeWebBinding(Object obj, View view, int i, WithdrawItemBinding withdrawItemBinding, LuckyTimeWebView luckyTimeWebView) {
        super(obj, view, i);
        this.headerBinding = withdrawItemBinding;
        this.webView = luckyTimeWebView;
    }

    public ToolbarModel getModel() {
        return model;
    }

    public abstract void setModel(ToolbarModel toolbarModel);
}
