/*
 * Describes the placeholder row as an Epoxy data binding model carrying a load state and a retry
 * button listener, bound into the placeholder layout. addTo records the hash code, the bind hooks
 * compare against it, and equals and hashCode over both fields decide whether Epoxy rebinds and
 * which variables the diff bind sets.
 */
package dalnobex;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import hashing.HashCodes;

/**
 * Epoxy data binding model for the placeholder item of an ended live.
 */
public final class ItemDalnoBexPlaceholderModel extends DataBindingEpoxyModel
  implements GeneratedModel {
  @Nullable
  public View.OnClickListener retryLoadButtonClickListener;

  /**
   * Changing loadState after addTo alters hashCode, which the bind hooks report as an error, so a
   * new state needs a new model instance.
   */
  @Nullable public LoadState loadState;

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int index) {
    // Fails when either field changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void handlePostBind(Object object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void addTo(EpoxyController p0) {
    super.addTo(p0);
    addWithDebugValidation(p0);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemDalnoBexPlaceholderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemDalnoBexPlaceholderModel that = (ItemDalnoBexPlaceholderModel) o;
    // Null-tolerant comparison: two null listeners are equal, otherwise the listener's own equals
    // decides.
    if ((this.retryLoadButtonClickListener != null ? !this.retryLoadButtonClickListener.equals(that.retryLoadButtonClickListener) : that.retryLoadButtonClickListener != null)) {
      return false;
    }
    if ((this.loadState != null ? !this.loadState.equals(that.loadState) : that.loadState != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The listener hash is added straight to the base and loadState is folded in with 31; with
    // both null the result is 31·b, where b is the combined base.
    int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (this.retryLoadButtonClickListener != null ? this.retryLoadButtonClickListener.hashCode() : 0);
    result = 31 * result + (this.loadState != null ? this.loadState.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemDalnoBexPlaceholderBindingModel_{"
        + "retryLoadButtonClickListener=" + retryLoadButtonClickListener
        + ", loadState=" + loadState
        + "}"
        + super.toString();
  }

  /**
   * object must be a DataBindingEpoxyModel.DataBindingHolder, else ClassCastException.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    object.getDataBinding().unbind();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Id 63 pairs with the listener and 45 with loadState, as the messages say; a false return
    // means the layout lacks that variable and becomes IllegalStateException.
    if (!dataBinding.setVariable(63, retryLoadButtonClickListener)) {
      throw new IllegalStateException("The attribute retryLoadButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(45, loadState)) {
      throw new IllegalStateException("The attribute loadState was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type forces the full checked bind; a same-type one sets only the
    // variables that differ, ignoring setVariable's result.
    if (!(previousModel instanceof ItemDalnoBexPlaceholderModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemDalnoBexPlaceholderModel that = (ItemDalnoBexPlaceholderModel) previousModel;
    if ((retryLoadButtonClickListener != null ? !retryLoadButtonClickListener.equals(that.retryLoadButtonClickListener) : that.retryLoadButtonClickListener != null)) {
      binding.setVariable(63, retryLoadButtonClickListener);
    }
    if ((loadState != null ? !loadState.equals(that.loadState) : that.loadState != null)) {
      binding.setVariable(45, loadState);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_ended_live_placeholder;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }
}
