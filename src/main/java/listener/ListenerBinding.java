package listener;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of a layout whose one variable is a click listener, kept in value.
 */
public abstract class ListenerBinding extends ViewDataBinding {
    public View.OnClickListener value;

    public ListenerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
