/*
 * Fills a single TextView with a formatted purchased-product message built from a ProductModel's
 * name. setVariable stores the model in the value field inherited from LoadStateBinding and marks
 * bit 1, and invalidateAll marks bit 2. executeBindings rebuilds the text whenever either bit is
 * pending. There is one view and no observed field, so onFieldChange always declines.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding4.LoadStateBinding;
import app.subscription.ProductModel;

import jp.co.oblato.fenleno.R;

public final class PurchasedProductBinding extends LoadStateBinding {
    public long dirtyFlags;
    public final TextView label;

    public PurchasedProductBinding(View view, DataBindingComponent component) {
        super(component, view);
        this.dirtyFlags = -1L;
        // The root of this layout is the TextView itself, so the only slot, 0, is the label.
        Object[] bindings = mapBindings(component, view, 1, null, null);
        TextView textView = (TextView) bindings[0];
        this.label = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String formatPurchasedProductString;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductModel productModel = (ProductModel) this.value;
        if ((dirtyFlags & 3) != 0) {
            // The string resource is looked up through the label's resources. Its single format
            // argument is the model's name, or null when no model is set.
            formatPurchasedProductString = this.label.getResources().getString(R.string.format_purchased_product, productModel != null ? productModel.name : null);
        } else {
            formatPurchasedProductString = null;
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.label, formatPurchasedProductString);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Only id 85 is accepted, and obj must be a ProductModel or null. Other ids return false
        // without marking anything.
        if (85 == variableId) {
            this.value = (ProductModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(85);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
