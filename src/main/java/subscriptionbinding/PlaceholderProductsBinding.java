/*
 * Binds a layout whose one mapped view is the root, with no variables: hasPendingBindings always
 * reports false, the invalidate and execute steps do nothing, and setVariable rejects every id.
 * Only the constructor does work, clearing the root's tag and registering the root.
 */
package subscriptionbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of epoxy_placeholder_products_purchased_on_other_platform: a fixed text, no variables. */
public final class PlaceholderProductsBinding extends ViewDataBinding {
    public PlaceholderProductsBinding(View view, DataBindingComponent component) {
        super(component, view, 0);
        ((View) mapBindings(component, view, 1, null, null)[0]).setTag(null);
        setRootTag(view);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False tells the caller that no variable id belongs to this layout, whatever value is
        // passed.
        return false;
    }
}
