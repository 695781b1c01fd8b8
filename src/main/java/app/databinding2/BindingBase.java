/*
 * Abstract base for view bindings that keeps three untyped slots, primaryView, secondaryView and
 * viewModel, which constructors or subclasses fill; the first two constructors register zero
 * observable local fields, and the third lets the caller choose the count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BindingBase extends ViewDataBinding {
    public Object primaryView;
    public Object secondaryView;
    public Object viewModel;

    public BindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public BindingBase(Object bindingComponent, View root, View primaryView, View secondaryView) {
        super(bindingComponent, root, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    public BindingBase(Object bindingComponent, View root, int localFieldCount, TextView primaryView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = primaryView;
    }
}
