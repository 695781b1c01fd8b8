/*
 * Shows one product row with the name, an optional description and the price, and puts a click
 * listener on the whole row. setVariable stores either the listener or the ProductModel in fields
 * inherited from TextAwareBinding and marks bit 1 or bit 2; invalidateAll marks bit 4.
 * executeBindings takes a snapshot of the bits and updates only the views whose inputs changed:
 * the listener when bit 1 or 4 is set, and the texts when bit 2 or 4 is set.
 */
package app.binding3;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.subscription.ProductModel;
import app.ui.binding.TextAwareBinding;

public final class ProductInfoBinding extends TextAwareBinding {
    public long dirtyFlags;
    public final LinearLayout container;
    public final TextView priceView;
    public final TextView subtitleView;
    public final TextView titleView;

    public ProductInfoBinding(View view, DataBindingComponent component) {
        super(component, view);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(component, view, 4, null, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.container = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.subtitleView = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[3];
        this.priceView = textView3;
        textView3.setTag(null);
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
        int subtitleVisibility;
        String productTitle;
        String productSubtitle;
        String productPrice;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // The model is read from the inherited labelView field, where setVariable stores it.
        ProductModel productModel = (ProductModel) this.labelView;
        if ((dirtyFlags & 6) != 0) {
            // With no model, all three texts become null, and the description check below then
            // hides the subtitle.
            if (productModel != null) {
                productTitle = productModel.description;
                productSubtitle = productModel.name;
                productPrice = productModel.price;
            } else {
                productTitle = null;
                productSubtitle = null;
                productPrice = null;
            }
            // isEmpty treats null and the empty string alike. Example: a description of "" or null
            // gives GONE, and "Monthly" gives VISIBLE.
            boolean isProductSubtitleVisible = !TextUtils.isEmpty(productTitle);
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= isProductSubtitleVisible ? 16L : 8L;
            }
            subtitleVisibility = isProductSubtitleVisible ? View.VISIBLE : View.GONE;
        } else {
            productTitle = null;
            subtitleVisibility = 0;
            productSubtitle = null;
            productPrice = null;
        }
        // Mask 5 is bit 1 or bit 4, so a new listener on its own does not rewrite the texts.
        if ((dirtyFlags & 5) != 0) {
            this.container.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            // titleView gets the model's name and subtitleView gets its description;
            // TextViewBindingAdapter.setText skips a view whose text is unchanged.
            TextViewBindingAdapter.setText(this.titleView, productSubtitle);
            TextViewBindingAdapter.setText(this.subtitleView, productTitle);
            this.subtitleView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.priceView, productPrice);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Id 58 carries the click listener and id 85 the ProductModel. Any other id is rejected
        // with false, and both accepted ids request a rebind after marking their bit.
        if (58 == variableId) {
            this.clickListener = (View.OnClickListener) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(58);
            super.requestRebind();
        } else if (85 != variableId) {
            return false;
        } else {
            this.labelView = (ProductModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(85);
            super.requestRebind();
        }
        return true;
    }
}
