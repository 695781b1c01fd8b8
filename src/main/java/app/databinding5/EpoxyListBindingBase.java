/*
 * Base data binding that keeps a layout's EpoxyRecyclerView in a final field, which subclasses
 * supply through the constructor.
 */
package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class EpoxyListBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final EpoxyRecyclerView listView;

    public EpoxyListBindingBase(@Nullable Object _bindingComponent, @NonNull View _root,
                                @NonNull EpoxyRecyclerView listView) {
        // Passing 0 reserves no observed-field slots, so this base gives subclasses no slot for
        // watching LiveData or observables.
        super(_bindingComponent, _root, 0);
        this.listView = listView;
    }
}
