/*
 * Epoxy data-binding model for the generic placeholder in epoxy_placeholder, carrying a text
 * resource id, a retry click listener and a LoadState. Each value has a fluent setter that calls
 * onMutation before writing, plus a void setX form that forwards to it. This lets Epoxy reject
 * writes to a model already added through addTo. The pre- and post-bind hooks compare the model's
 * hash with the one taken at addTo. The two-argument bind rewrites only the variables that changed
 * since a previous PlaceholderModel, and otherwise writes all three with checks.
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

public final class PlaceholderModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Public as well as settable, so a direct field write skips onMutation and is caught only later
   * by the bind-time hash check.
   */
  public int textResId;

  public View.OnClickListener retryLoadButtonClickListener;

  public LoadState loadState;

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    // Throws if any field feeding hashCode changed between addTo and this bind.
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
    // Without a previous PlaceholderModel there is nothing to diff against, so every variable is
    // written and checked.
    if (!(previouslyBoundModel instanceof PlaceholderModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    PlaceholderModel that = (PlaceholderModel) previouslyBoundModel;
    // An int compare: with textResId 0 before and a real id now, only this variable is rewritten.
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
    // Stores the hash that the bind hooks later compare against.
    addWithDebugValidation(controller);
  }

  /**
   * onMutation runs before the write, so for a model already in a controller with debug validation
   * the error comes from this call, not from a later bind. The method returns this, so setters can
   * be chained, for example textResId(id).loadState(state).
   */
  public PlaceholderModel textResId(int textResId) {
    onMutation();
    this.textResId = textResId;
    return this;
  }

  /**
   * Same pattern as textResId: onMutation first, then the write, then this for chaining.
   */
  public PlaceholderModel retryLoadButtonClickListener(
      View.OnClickListener retryLoadButtonClickListener) {
    onMutation();
    this.retryLoadButtonClickListener = retryLoadButtonClickListener;
    return this;
  }

  public PlaceholderModel loadState(LoadState loadState) {
    onMutation();
    this.loadState = loadState;
    return this;
  }

  /**
   * Void form that delegates to the fluent setter, so it carries the same onMutation check.
   */
  public void setTextResId(int textResId) {
    textResId(textResId);
  }

  public void setRetryLoadButtonClickListener(View.OnClickListener retryLoadButtonClickListener) {
    retryLoadButtonClickListener(retryLoadButtonClickListener);
  }

  public void setLoadState(LoadState loadState) {
    loadState(loadState);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlaceholderModel)) return false;
    // Epoxy's base state, such as id and layout, must match before the three fields are compared.
    if (!super.equals(o)) return false;
    PlaceholderModel that = (PlaceholderModel) o;
    if (textResId != that.textResId) return false;
    if ((retryLoadButtonClickListener != null ? !retryLoadButtonClickListener.equals(that.retryLoadButtonClickListener) : that.retryLoadButtonClickListener != null)) return false;
    if ((loadState != null ? !loadState.equals(that.loadState) : that.loadState != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // The int is added to the combine value c, and the two objects each fold in as 31 * result +
    // hash. If all three are 0 or null, the result is 961 * c.
    result = result + textResId;
    result = 31 * result + (retryLoadButtonClickListener != null ? retryLoadButtonClickListener.hashCode() : 0);
    result = 31 * result + (loadState != null ? loadState.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlaceholderBindingModel_{"
        + "textResId=" + textResId
        + ", retryLoadButtonClickListener=" + retryLoadButtonClickListener
        + ", loadState=" + loadState
        + "}" + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
    DataBindingEpoxyModel.DataBindingHolder holder = obj;
    // Detaches the binding on recycle, so it no longer tracks the values last set.
    holder.getDataBinding().unbind();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
    // The first variable missing from the layout throws, and the variables checked after it stay
    // unset.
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
    // Layout inflated by default for this model.
    return R.layout.epoxy_placeholder;
  }

  @Override
  public EpoxyModel id(long arg0) {
    // The return type is EpoxyModel, so in a setter chain id() must come after the fluent setters,
    // which return PlaceholderModel.
    super.id(arg0);
    return this;
  }
}
