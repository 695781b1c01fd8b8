/*
 * setVariable stores one of three values, marks everything dirty and asks for a rebind;
 * executeBindings later clears the flags and writes every value to the views in one pass, and
 * hasPendingBindings reports whether such a pass is still due. The constructor starts fully dirty,
 * so the first pass fills all four views and the click listener.
 */
package subscriptionbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.subscription.ProductModel;

/**
 * Binding of epoxy_item_subscription_trial_product: the product's name, description and price, a
 * free-trial label shown while the trial is available, and the purchase click on the whole row.
 * Variables as set by ItemSubscriptionTrialProductModel: 58 click listener, 85 product, 27 trial.
 */
public final class TrialProductBinding extends ViewDataBinding {
    /**
     * -1L sets every bit, meaning all views need writing; 0 means nothing is pending. No method
     * sets single bits, so any change rebinds all views.
     */
    private long dirtyFlags = -1L;
    private View.OnClickListener purchaseButtonClickListener;
    private ProductModel viewModel;
    private boolean freeTrialAvailable;
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView trialView;

    public TrialProductBinding(View view, DataBindingComponent component) {
        super(component, view, 0);
        // Five mapped views, in order: the row container, title, subtitle, price and trial label.
        Object[] bindings = mapBindings(component, view, 5, null, null);
        container = (LinearLayout) bindings[0];
        titleView = (TextView) bindings[1];
        subtitleView = (TextView) bindings[2];
        priceView = (TextView) bindings[3];
        trialView = (TextView) bindings[4];
        for (Object bound : bindings) {
            ((View) bound).setTag(null);
        }
        setRootTag(view);
        // Starts dirty so the first rebind writes the views even before any variable is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this lock in every method that touches them.
        synchronized (this) {
            dirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the values are read, so a setVariable arriving during
            // this pass marks them dirty again and a later pass picks up the new value.
            dirtyFlags = 0;
        }
        ProductModel product = viewModel;
        // The listener goes on the whole row container, so a tap anywhere on the row calls it; a
        // null listener is set as given.
        container.setOnClickListener(purchaseButtonClickListener);
        TextViewBindingAdapter.setText(titleView, product != null ? product.name : null);
        String description = product != null ? product.description : null;
        TextViewBindingAdapter.setText(subtitleView, description);
        // A null or empty description hides the subtitle entirely, so the row collapses to title
        // and price.
        subtitleView.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
        TextViewBindingAdapter.setText(priceView, product != null ? product.price : null);
        trialView.setVisibility(freeTrialAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 58) {
            purchaseButtonClickListener = (View.OnClickListener) value;
        } else if (variableId == 85) {
            viewModel = (ProductModel) value;
        } else if (variableId == 27) {
            // Anything other than Boolean.TRUE, including null, counts as no trial and hides the
            // label.
            freeTrialAvailable = Boolean.TRUE.equals(value);
        } else {
            // An unknown id returns false without marking anything dirty or requesting a rebind.
            return false;
        }
        synchronized (this) {
            dirtyFlags = -1L;
        }
        // Listeners are notified with the variable id before the rebind is requested.
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
