/*
 * Base for bindings whose single variable is kept untyped in value; subclasses cast it, and no
 * observable fields are tracked.
 */
package app.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadStateBinding extends ViewDataBinding {
    public Object value;

    public LoadStateBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
