/*
 * Epoxy data binding model for a product row that carries a purchase click listener and a
 * ProductModel, written into binding variables 58 and 85. A first bind, or a rebind after a model
 * of another type, sets both and fails fast if the layout lacks either. A rebind after a model of
 * this type writes only the variables whose value changed, including a change to null. equals and
 * hashCode use the same two fields, so Epoxy's diff and the bind-time state checks see exactly the
 * values that reach the layout.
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

public final class ItemSubscriptionProductModel extends DataBindingEpoxyModel implements GeneratedModel {
   /**
    * Compared with equals, so a new listener instance that does not override equals counts as a
    * change on every rebuild.
    */
   public View.OnClickListener purchaseButtonClickListener;
   public ProductModel viewModel;

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
      if (!(previousModel instanceof ItemSubscriptionProductModel)) {
         // With no same-typed predecessor to diff against, everything goes through the strict full
         // bind.
         this.setDataBindingVariables(binding);
         return;
      }
      ItemSubscriptionProductModel other = (ItemSubscriptionProductModel) previousModel;
      View.OnClickListener listener = this.purchaseButtonClickListener;
      // Null-safe comparison: a non-null listener is written when it differs from the old one, and
      // a null listener is written only if the old one was set, so an unchanged null causes no
      // write.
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
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding) {
      // The checks run in order, so a missing listener variable is reported before the view model
      // variable is tried.
      if (!binding.setVariable(58, this.purchaseButtonClickListener)) {
         throw new IllegalStateException("The attribute purchaseButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
      } else if (!binding.setVariable(85, this.viewModel)) {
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
      return R.layout.epoxy_item_subscription_product;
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
      // Each field is folded in with the usual multiplier of 31, with null counting as 0. For
      // example, base 10, listener hash 3 and model hash 5 give (10 + 3) * 31 + 5 = 408.
      int result = (base + listenerHash) * 31;
      ProductModel model = this.viewModel;
      int modelHash;
      if (model != null) {
         modelHash = model.hashCode();
      } else {
         modelHash = 0;
      }
      return result + modelHash;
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
      } else if (!(o instanceof ItemSubscriptionProductModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ItemSubscriptionProductModel other = (ItemSubscriptionProductModel) o;
         other.getClass();
         // Fields are compared with the same null rules as the rebind diff, so models that are
         // equal here produce no variable writes there.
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
         return true;
      }
   }

   @Override
   public final String toString() {
      return "ItemSubscriptionProductBindingModel_{purchaseButtonClickListener=" + this.purchaseButtonClickListener + ", viewModel=" + this.viewModel + "}" + super.toString();
   }
}
