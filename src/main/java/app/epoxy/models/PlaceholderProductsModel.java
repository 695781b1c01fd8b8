/*
 * Epoxy data-binding model for the products placeholder in epoxy_placeholder_products, which
 * receives a retry click listener and a LoadState and no text resource. The controller writes the
 * public fields before addTo, which registers the model for the hash checks in the pre- and
 * post-bind hooks. Rebinding over a previous PlaceholderProductsModel rewrites only changed
 * variables. Any other previous model, or none, sets both and throws if the layout lacks either
 * one.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;

import hashing.HashCodes;

public final class PlaceholderProductsModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Compared with equals, so a new listener object on each rebuild makes the model unequal and
   * rewrites this variable.
   */
  public View.OnClickListener retryLoadButtonClickListener;

  public LoadState loadState;

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    // Throws if the listener or state was written after addTo, since both feed hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public void handlePostBind(Object obj, int i) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  // Sets only the binding variables that differ from the previously bound model.
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
    // A null previous model also lands here, so a first bind writes both variables and checks each
    // result.
    if (!(previouslyBoundModel instanceof PlaceholderProductsModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    PlaceholderProductsModel that = (PlaceholderProductsModel) previouslyBoundModel;
    if ((retryLoadButtonClickListener != null ? !retryLoadButtonClickListener.equals(that.retryLoadButtonClickListener) : that.retryLoadButtonClickListener != null)) {
      dataBinding.setVariable(63, retryLoadButtonClickListener);
    }
    // Null-safe: the state is written if exactly one side is null, or if both are non-null and
    // unequal.
    if ((loadState != null ? !loadState.equals(that.loadState) : that.loadState != null)) {
      dataBinding.setVariable(45, loadState);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlaceholderProductsModel)) return false;
    // Epoxy's base comparison runs before the two fields and rejects models with a different id or
    // layout.
    if (!super.equals(o)) return false;
    PlaceholderProductsModel that = (PlaceholderProductsModel) o;
    if ((retryLoadButtonClickListener != null ? !retryLoadButtonClickListener.equals(that.retryLoadButtonClickListener) : that.retryLoadButtonClickListener != null)) return false;
    if ((loadState != null ? !loadState.equals(that.loadState) : that.loadState != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // With no int field, the listener's hash is the first term added to the combine value c. If
    // both fields are null, the result is 31 * c.
    result = result + (retryLoadButtonClickListener != null ? retryLoadButtonClickListener.hashCode() : 0);
    result = 31 * result + (loadState != null ? loadState.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlaceholderProductsBindingModel_{"
        + "retryLoadButtonClickListener=" + retryLoadButtonClickListener
        + ", loadState=" + loadState
        + "}" + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
    DataBindingEpoxyModel.DataBindingHolder holder = obj;
    // Detaches the binding on recycle, so it stops tracking the listener and state.
    holder.getDataBinding().unbind();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
    // The listener is written first. If its variable is missing, the state is never set before the
    // throw.
    if (!dataBinding.setVariable(63, retryLoadButtonClickListener)) {
      throw new IllegalStateException("The attribute retryLoadButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(45, loadState)) {
      throw new IllegalStateException("The attribute loadState was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int getDefaultLayout() {
    // Layout inflated by default for this placeholder.
    return R.layout.epoxy_placeholder_products;
  }

  @Override
  public EpoxyModel id(long arg0) {
    // Returns EpoxyModel, so calls chained after id() see only the base type.
    super.id(arg0);
    return this;
  }
}
