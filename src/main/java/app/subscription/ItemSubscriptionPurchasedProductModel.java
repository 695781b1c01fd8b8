/*
 * Epoxy data binding model for a row whose only data is a ProductModel, bound to variable 85. Full
 * binds set it and throw if the layout lacks the variable. A rebind after a model of the same type
 * writes it only when it changed, including a change to or from null. equals and hashCode both
 * depend on the view model, which keeps Epoxy's diff and the bind-time checks in step with what
 * the layout shows.
 */
package app.subscription;

import androidx.databinding.ViewDataBinding;

import hashing.HashCodes;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import jp.co.oblato.fenleno.R;

public final class ItemSubscriptionPurchasedProductModel extends DataBindingEpoxyModel implements GeneratedModel {
   /**
    * This must not be mutated after the model is added, since the bind hooks validate the state
    * recorded at that point.
    */
   public ProductModel viewModel;

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
      if (!(previousModel instanceof ItemSubscriptionPurchasedProductModel)) {
         // A previous model of another type shares no fields, so the full, validating bind is
         // used.
         this.setDataBindingVariables(binding);
         return;
      }
      ItemSubscriptionPurchasedProductModel other = (ItemSubscriptionPurchasedProductModel) previousModel;
      ProductModel model = this.viewModel;
      // A null view model is pushed only when the previous one was non-null; two nulls or two
      // equal models leave the binding untouched.
      if (model != null) {
         if (!model.equals(other.viewModel)) {
            binding.setVariable(85, this.viewModel);
         }
      } else if (other.viewModel != null) {
         binding.setVariable(85, (Object) null);
      }
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding) {
      // A false result means the layout declares no variable with id 85.
      if (!binding.setVariable(85, this.viewModel)) {
         throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      }
   }

   @Override
   public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
      DataBindingEpoxyModel.DataBindingHolder t = holder;
      t.getDataBinding().unbind();
   }

   @Override
   public final int getDefaultLayout() {
      return R.layout.epoxy_item_subscription_purchased_product;
   }

   @Override
   public final EpoxyModel id(long j) {
      super.id(j);
      return this;
   }

   @Override
   public final int hashCode() {
      int base = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
      ProductModel model = this.viewModel;
      int modelHash;
      if (model != null) {
         modelHash = model.hashCode();
      } else {
         modelHash = 0;
      }
      // The view model's hash, or 0 for null, is added to the combined base with no further
      // multiplier. For example, base 100 and model hash 7 give 107.
      return base + modelHash;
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
      } else if (!(o instanceof ItemSubscriptionPurchasedProductModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ItemSubscriptionPurchasedProductModel other = (ItemSubscriptionPurchasedProductModel) o;
         other.getClass();
         // Null handling matches the diff above: both null counts as equal, one null does not.
         ProductModel model = this.viewModel;
         if (model != null) {
            if (!model.equals(other.viewModel)) {
               return false;
            }
         } else if (other.viewModel != null) {
            return false;
         }
         return true;
      }
   }

   @Override
   public final String toString() {
      return "ItemSubscriptionPurchasedProductBindingModel_{viewModel=" + this.viewModel + "}" + super.toString();
   }
}
