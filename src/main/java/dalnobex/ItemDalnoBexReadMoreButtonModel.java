/*
 * Describes the "read more" row as an Epoxy data binding model whose only own state is the
 * button's click listener, bound into the read-more layout. The listener takes part in equals and
 * hashCode, so a non-equal listener makes Epoxy rebind the row, and replacing it after addTo makes
 * the bind hooks throw.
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
import hashing.HashCodes;

/**
 * Epoxy data binding model for the "read more" button item of an ended live.
 */
public final class ItemDalnoBexReadMoreButtonModel extends DataBindingEpoxyModel
  implements GeneratedModel {
  /**
   * May be null; the layout then receives null for its click variable.
   */
  @Nullable
  public View.OnClickListener readMoreButtonClickListener;

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int index) {
    // Compares hashCode with the value recorded in addTo, so replacing the listener before binding
    // throws.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void handlePostBind(Object object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void addTo(EpoxyController p0) {
    super.addTo(p0);
    // Records the current hash code that both bind hooks check against.
    addWithDebugValidation(p0);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemDalnoBexReadMoreButtonModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemDalnoBexReadMoreButtonModel that = (ItemDalnoBexReadMoreButtonModel) o;
    // Two null listeners are equal; otherwise the listener's own equals decides.
    if ((this.readMoreButtonClickListener != null ? !this.readMoreButtonClickListener.equals(that.readMoreButtonClickListener) : that.readMoreButtonClickListener != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Only one field, so the listener hash is added to the base without a multiplier; a null
    // listener leaves the base value unchanged.
    int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (this.readMoreButtonClickListener != null ? this.readMoreButtonClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemDalnoBexReadMoreButtonBindingModel_{"
        + "readMoreButtonClickListener=" + readMoreButtonClickListener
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
    // Id 59 must exist as a variable in the layout, or the false return from setVariable becomes
    // IllegalStateException.
    if (!dataBinding.setVariable(59, readMoreButtonClickListener)) {
      throw new IllegalStateException("The attribute readMoreButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed, so the full checked bind runs; otherwise
    // the listener is set only when it differs.
    if (!(previousModel instanceof ItemDalnoBexReadMoreButtonModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemDalnoBexReadMoreButtonModel that = (ItemDalnoBexReadMoreButtonModel) previousModel;
    if ((readMoreButtonClickListener != null ? !readMoreButtonClickListener.equals(that.readMoreButtonClickListener) : that.readMoreButtonClickListener != null)) {
      binding.setVariable(59, readMoreButtonClickListener);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_ended_live_read_more_button;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }
}
