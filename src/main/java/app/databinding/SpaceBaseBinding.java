/*
 * Abstract data-binding base whose constructor forwards the component, root and local field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class SpaceBaseBinding extends ViewDataBinding {

    public SpaceBaseBinding(Object bindingComponent, View root, int localFieldCount, Space ivView) {
        super(bindingComponent, root, localFieldCount);
    }

}
