/*
 * Epoxy data binding model for a fieldless list row. It names its layout, sets no binding
 * variables, and leaves identity to the base model, so equals and hashCode reflect only what the
 * base class compares. The pre-bind and post-bind hooks reject any change to the model after it
 * was added to a controller.
 */
package app.subscription;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import jp.co.oblato.fenleno.R;

public final class ItemSubscriptionHeaderModel extends DataBindingEpoxyModel implements GeneratedModel {
   @Override
   public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
      // Nothing is diffed here because the model holds no variables, so a previous model of any
      // type leaves the binding as it is.
      if (!(previousModel instanceof ItemSubscriptionHeaderModel)) {
         return;
      }
      ItemSubscriptionHeaderModel other = (ItemSubscriptionHeaderModel) previousModel;
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding) {
   }

   @Override
   public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
      DataBindingEpoxyModel.DataBindingHolder t = holder;
      t.getDataBinding().unbind();
   }

   @Override
   public final int getDefaultLayout() {
      return R.layout.epoxy_item_subscription_header;
   }

   @Override
   public final EpoxyModel id(long j) {
      super.id(j);
      return this;
   }

   @Override
   public final int hashCode() {
      // Four rounds of multiplying by 31 and adding 0 scale the base hash by 923521 with int
      // wrap-around. For example, a base hash of 1 yields 923521.
      return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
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
      // Base registration comes first, then addWithDebugValidation registers the state that
      // validateStateHasNotChangedSinceAdded later checks.
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof ItemSubscriptionHeaderModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ((ItemSubscriptionHeaderModel) o).getClass();
         return true;
      }
   }

   @Override
   public final String toString() {
      return "ItemSubscriptionHeaderBindingModel_{}" + super.toString();
   }
}
