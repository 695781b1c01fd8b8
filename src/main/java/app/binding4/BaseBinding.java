/*
 * Base for bindings that track no observable fields, passing zero to ViewDataBinding.
 */
package app.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
