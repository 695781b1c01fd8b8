/*
 * Epoxy data binding model for a product row with a free-trial flag, binding a purchase click
 * listener, a ProductModel and freeTrialAvailable into variables 58, 85 and 27. The full bind
 * writes all three in that order and throws at the first one the layout lacks. A rebind after a
 * model of the same type writes only the fields that changed. equals and hashCode cover the same
 * three fields, so Epoxy treats a change in any of them as a changed row, and the bind hooks fail
 * if any of them is mutated after the model is added.
 */
package app.subscription;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hashing.HashCodes;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import jp.co.oblato.fenleno.R;

public final class ItemSubscriptionTrialProductModel extends DataBindingEpoxyModel implements GeneratedModel {
   public View.OnClickListener purchaseButtonClickListener;
   public ProductModel viewModel;
   /**
    * Compared by value, so only a real flip triggers a write on rebind.
    */
   public boolean freeTrialAvailable;

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
      if (!(previousModel instanceof ItemSubscriptionTrialProductModel)) {
         // Without a same-typed predecessor there is no old state to diff, so all three variables
         // are written and validated.
         this.setDataBindingVariables(binding);
         return;
      }
      ItemSubscriptionTrialProductModel other = (ItemSubscriptionTrialProductModel) previousModel;
      View.OnClickListener listener = this.purchaseButtonClickListener;
      // The listener and the view model follow the same rule: write when the new non-null value
      // differs, and write null only if the old value was non-null.
      if (listener != null) {
         if (!listener.equals(other.purchaseButtonClickListener)) {
            binding.setVariable(58, this.purchaseButtonClickListener);
         }
      } else if (other.purchaseButtonClickListener != null) {
         binding.setVariable(58, (Object) null);
      }
      ProductModel model = this.viewModel;
      if (model != null) {
         if (!model.equals(other.viewModel)) {
            binding.setVariable(85, this.viewModel);
         }
      } else if (other.viewModel != null) {
         binding.setVariable(85, (Object) null);
      }
      boolean available = this.freeTrialAvailable;
      // The primitive flag needs no null handling and is written whenever it differs from the
      // previous model's value.
      if (available != other.freeTrialAvailable) {
         binding.setVariable(27, available);
      }
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding) {
      // The else-if chain stops at the first missing variable, so later variables are not set when
      // an earlier one fails.
      if (!binding.setVariable(58, this.purchaseButtonClickListener)) {
         throw new IllegalStateException("The attribute purchaseButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      } else if (!binding.setVariable(85, this.viewModel)) {
         throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      } else if (!binding.setVariable(27, this.freeTrialAvailable)) {
         throw new IllegalStateException("The attribute freeTrialAvailable was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
   }

   @Override
   public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
      DataBindingEpoxyModel.DataBindingHolder t = holder;
      t.getDataBinding().unbind();
   }

   @Override
   public final int getDefaultLayout() {
      return R.layout.epoxy_item_subscription_trial_product;
   }

   @Override
   public final EpoxyModel id(long j) {
      super.id(j);
      return this;
   }

   @Override
   public final int hashCode() {
      int base = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
      View.OnClickListener listener = this.purchaseButtonClickListener;
      int listenerHash;
      if (listener != null) {
         listenerHash = listener.hashCode();
      } else {
         listenerHash = 0;
      }

      int result = (base + listenerHash) * 31;
      ProductModel model = this.viewModel;
      int modelHash;
      if (model != null) {
         modelHash = model.hashCode();
      } else {
         modelHash = 0;
      }
      // The three fields fold in order with a multiplier of 31. For example, base 10, listener
      // hash 3, model hash 5 and the flag set give ((10 + 3) * 31 + 5) * 31 + 1 = 408 * 31 + 1 =
      // 12649.
      return (result + modelHash) * 31 + (this.freeTrialAvailable ? 1 : 0);
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
      DataBindingEpoxyModel.DataBindingHolder t = (DataBindingEpoxyModel.DataBindingHolder) holder;
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void handlePostBind(Object holder, int position) {
      DataBindingEpoxyModel.DataBindingHolder t = (DataBindingEpoxyModel.DataBindingHolder) holder;
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof ItemSubscriptionTrialProductModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ItemSubscriptionTrialProductModel other = (ItemSubscriptionTrialProductModel) o;
         other.getClass();
         View.OnClickListener listener = this.purchaseButtonClickListener;
         if (listener != null) {
            if (!listener.equals(other.purchaseButtonClickListener)) {
               return false;
            }
         } else if (other.purchaseButtonClickListener != null) {
            return false;
         }

         ProductModel model = this.viewModel;
         if (model != null) {
            if (!model.equals(other.viewModel)) {
               return false;
            }
         } else if (other.viewModel != null) {
            return false;
         }
         // This is reached only when the listener and view model matched, so the flag decides the
         // result.
         return this.freeTrialAvailable == other.freeTrialAvailable;
      }
   }

   @Override
   public final String toString() {
      // Lists every bound field, then appends the base model's own description.
      return "ItemSubscriptionTrialProductBindingModel_{purchaseButtonClickListener=" + this.purchaseButtonClickListener + ", viewModel=" + this.viewModel + ", freeTrialAvailable=" + this.freeTrialAvailable + "}" + super.toString();
   }
}
