package item;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of a row layout whose one variable is its item, kept in value.
 */
public abstract class ItemBinding extends ViewDataBinding {
    public Object value;

    public ItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
