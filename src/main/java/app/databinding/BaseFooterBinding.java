/*
 * Abstract data-binding base that HeaderBinding extends; its constructor passes the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFooterBinding extends ViewDataBinding {

    public BaseFooterBinding(Object bindingComponent, View root, int localFieldCount, Space space) {
        super(bindingComponent, root, localFieldCount);
    }


}
