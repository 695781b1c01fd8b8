/*
 * Abstract base that holds one enabled flag for subclasses to bind and observes no local fields.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FlagBaseBinding extends ViewDataBinding {
    public boolean enabled;

    public FlagBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
