/*
 * Base binding for an action row whose bound values live in public mutable fields.
 * ProgressItemBinding writes them in setVariable and reads them in executeBindings.
 */
package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBindingBase extends ViewDataBinding {

    public int iconResId;
    public boolean completed;
    public boolean expanded;
    public int progress;
    public View.OnClickListener clickListener;
    public int textResId;

    public ItemActionBindingBase(
            @Nullable Object _bindingComponent,
            @NonNull View _root
    ) {
        // No observed-field slots are reserved; changes arrive only through setVariable.
        super(_bindingComponent, _root, 0);
    }
}
