/*
 * Epoxy data-binding model for the comments placeholder in epoxy_placeholder_comments, feeding it
 * a text resource id, a retry click listener and a LoadState. The fields are public and have no
 * setters here, so the controller writes them before addTo. addTo registers the model for the hash
 * checks run in the pre- and post-bind hooks. When the view last showed a
 * PlaceholderCommentsModel, only changed variables are rewritten. Any other previous model, or
 * none, sets all three, and a variable absent from the layout throws.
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

public final class PlaceholderCommentsModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Primitive, so it is compared with != and is never null. It stays 0 if never assigned, and that
   * 0 is still passed to the binding.
   */
  public int textResId;

  public View.OnClickListener retryLoadButtonClickListener;

  /**
   * A change here alone makes the model unequal, so Epoxy rebinds the row and, through the
   * two-argument setter, writes only this variable.
   */
  public LoadState loadState;

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    // Throws if any of the three fields changed after addTo, because each feeds hashCode.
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
    // A null or foreign previous model falls back to the full, checked write of all three
    // variables.
    if (!(previouslyBoundModel instanceof PlaceholderCommentsModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    PlaceholderCommentsModel that = (PlaceholderCommentsModel) previouslyBoundModel;
    // No null handling is needed for the int. For example, 0 before and a real resource id now are
    // unequal, so the id is written.
    if (textResId != that.textResId) {
      dataBinding.setVariable(76, textResId);
    }
    if ((retryLoadButtonClickListener != null ? !retryLoadButtonClickListener.equals(that.retryLoadButtonClickListener) : that.retryLoadButtonClickListener != null)) {
      dataBinding.setVariable(63, retryLoadButtonClickListener);
    }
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
    if (!(o instanceof PlaceholderCommentsModel)) return false;
    // Epoxy's own id and layout must also match before the three fields are compared.
    if (!super.equals(o)) return false;
    PlaceholderCommentsModel that = (PlaceholderCommentsModel) o;
    if (textResId != that.textResId) return false;
    if ((retryLoadButtonClickListener != null ? !retryLoadButtonClickListener.equals(that.retryLoadButtonClickListener) : that.retryLoadButtonClickListener != null)) return false;
    if ((loadState != null ? !loadState.equals(that.loadState) : that.loadState != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // The int is added directly. With textResId 5 and a null listener and state, the result is 961
    // * (c + 5), where c is the combine value.
    result = result + textResId;
    result = 31 * result + (retryLoadButtonClickListener != null ? retryLoadButtonClickListener.hashCode() : 0);
    result = 31 * result + (loadState != null ? loadState.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlaceholderCommentsBindingModel_{"
        + "textResId=" + textResId
        + ", retryLoadButtonClickListener=" + retryLoadButtonClickListener
        + ", loadState=" + loadState
        + "}" + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
    DataBindingEpoxyModel.DataBindingHolder holder = obj;
    // Detaches the binding when the row is recycled, so it stops tracking the listener and state
    // last set.
    holder.getDataBinding().unbind();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Checked in order, so if the layout lacks the text variable, the listener and state are never
    // set before the throw.
    if (!dataBinding.setVariable(76, textResId)) {
      throw new IllegalStateException("The attribute textResId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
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
    return R.layout.epoxy_placeholder_comments;
  }

  @Override
  public EpoxyModel id(long arg0) {
    // Returns EpoxyModel, so id() cannot be followed by calls that need this class's type.
    super.id(arg0);
    return this;
  }
}
