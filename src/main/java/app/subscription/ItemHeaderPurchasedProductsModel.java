/*
 * Epoxy data binding model for a list row with no fields of its own. It supplies the layout, binds
 * nothing, and keeps Epoxy's diffing contract through equals and hashCode that depend only on base
 * model state. Epoxy calls handlePreBind and handlePostBind around each bind, and both check that
 * the model was not mutated after addTo registered it with a controller.
 */
package app.subscription;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import jp.co.oblato.fenleno.R;

public final class ItemHeaderPurchasedProductsModel extends DataBindingEpoxyModel implements GeneratedModel {
   @Override
   public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
      // With no fields there is nothing to diff against a previous model of the same type, so both
      // branches leave the binding untouched.
      if (!(previousModel instanceof ItemHeaderPurchasedProductsModel)) {
         return;
      }
      ItemHeaderPurchasedProductsModel other = (ItemHeaderPurchasedProductsModel) previousModel;
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding) {
   }

   @Override
   public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
      DataBindingEpoxyModel.DataBindingHolder t = holder;
      // Detaches the data binding from its variables when Epoxy unbinds the row.
      t.getDataBinding().unbind();
   }

   @Override
   public final int getDefaultLayout() {
      return R.layout.epoxy_item_header_purchased_products;
   }

   @Override
   public final EpoxyModel id(long j) {
      super.id(j);
      return this;
   }

   @Override
   public final int hashCode() {
      // Each of the four steps multiplies by 31 and adds 0, so the result is the base hash times
      // 923521, wrapping on int overflow. For example, a base hash of 2 gives 1847042.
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
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof ItemHeaderPurchasedProductsModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ((ItemHeaderPurchasedProductsModel) o).getClass();
         return true;
      }
   }

   @Override
   public final String toString() {
      return "ItemHeaderPurchasedProductsBindingModel_{}" + super.toString();
   }
}
