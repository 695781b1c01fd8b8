/*
 * Epoxy data binding model for a row driven by a single boolean, freeTrialAvailable, which it
 * writes into the layout's binding variable 27. A full bind checks that the layout declares the
 * variable, while a rebind against a previous model of the same type writes it only when the value
 * changed. equals and hashCode include the flag, so Epoxy's diffing treats a flipped flag as a
 * changed row.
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

public final class ItemSubscriptionDescriptionsModel extends DataBindingEpoxyModel implements GeneratedModel {
   /**
    * This should stay fixed once the model is added, since the bind hooks validate that the
    * model's state has not changed since then.
    */
   public boolean freeTrialAvailable;

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
      // A previous model of another type gives nothing to compare, so the variable is written as
      // on a first bind.
      if (!(previousModel instanceof ItemSubscriptionDescriptionsModel)) {
         this.setDataBindingVariables(binding);
         return;
      }
      ItemSubscriptionDescriptionsModel other = (ItemSubscriptionDescriptionsModel) previousModel;
      boolean available = this.freeTrialAvailable;
      if (available != other.freeTrialAvailable) {
         binding.setVariable(27, available);
      }
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding) {
      // setVariable returns false when the layout has no variable with this id, and that result is
      // turned into an exception naming the missing attribute.
      if (!binding.setVariable(27, this.freeTrialAvailable)) {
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
      return R.layout.epoxy_item_subscription_descriptions;
   }

   @Override
   public final EpoxyModel id(long j) {
      super.id(j);
      return this;
   }

   @Override
   public final int hashCode() {
      // The boolean adds 1 or 0 on top of the combined base value, so two models that differ only
      // in the flag hash one apart.
      return HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.freeTrialAvailable ? 1 : 0);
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
      } else if (!(o instanceof ItemSubscriptionDescriptionsModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ItemSubscriptionDescriptionsModel other = (ItemSubscriptionDescriptionsModel) o;
         other.getClass();
         // The base class has already matched the shared Epoxy state, so only the flag is left to
         // compare.
         return this.freeTrialAvailable == other.freeTrialAvailable;
      }
   }

   @Override
   public final String toString() {
      return "ItemSubscriptionDescriptionsBindingModel_{freeTrialAvailable=" + this.freeTrialAvailable + "}" + super.toString();
   }
}
