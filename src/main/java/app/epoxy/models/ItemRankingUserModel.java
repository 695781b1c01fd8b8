/*
 * Binds one RankedUser into the epoxy_item_ranking_user layout as an Epoxy data-binding model. The
 * controller adds it through addTo, which also registers it for Epoxy's debug validation. The pre-
 * and post-bind hooks then check through hashCode that the model's state did not change after it
 * was added or while it was being bound. When it is rebound into a view that last showed another
 * ItemRankingUserModel, viewModel is pushed to the binding only if it changed; otherwise the full
 * set call runs, which throws if the layout lacks the variable.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyViewHolder;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.rennezo.RankedUser;

import jp.co.oblato.fenleno.R;

import hashing.HashCodes;

public final class ItemRankingUserModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Public and written directly, with no setter that calls onMutation. A write after addTo
   * therefore changes hashCode, and the bind-time checks report it.
   */
  public RankedUser viewModel;

  // Sets only the binding variables that differ from the previously bound model.
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
    // A null previous model also fails instanceof, so a first bind always goes through the full
    // setter, which checks the result of each write.
    if (!(previouslyBoundModel instanceof ItemRankingUserModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemRankingUserModel that = (ItemRankingUserModel) previouslyBoundModel;
    // Null-safe inequality: two nulls count as equal and skip the write, while null against
    // non-null counts as changed. The boolean returned by setVariable is not checked on this path.
    if ((viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null)) {
      dataBinding.setVariable(85, viewModel);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    // Compares the model's current hash with the one recorded by addWithDebugValidation and throws
    // with this message at position i if they differ. This catches field writes made after the
    // model entered the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public void handlePostBind(Object obj, int i) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    // Same hash check after the bind, so a field written while the layout was being bound fails
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that the two bind hooks later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemRankingUserModel)) return false;
    // The base comparison covers Epoxy's own state, such as id and layout, so models that differ
    // only there are still unequal.
    if (!super.equals(o)) return false;
    ItemRankingUserModel that = (ItemRankingUserModel) o;
    if ((viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash passed through HashCodes.combine. viewModel's hash, or 0 for null,
    // is then added to it.
    int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (viewModel != null ? viewModel.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemRankingUserBindingModel_{"
        + "viewModel=" + viewModel
        + "}" + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
    DataBindingEpoxyModel.DataBindingHolder holder = obj;
    // Runs when the view is recycled and detaches the binding, so it stops tracking the RankedUser
    // last set into it.
    holder.getDataBinding().unbind();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
    if (!dataBinding.setVariable(85, viewModel)) {
      // Reached when setVariable returns false, meaning the inflated binding has no variable with
      // this id. A full bind fails at once instead of leaving the row unfilled.
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_ranking_user;
  }

  @Override
  public EpoxyModel id(long arg0) {
    // Returns this only as EpoxyModel, so calls chained after id() can no longer reach subclass
    // members.
    super.id(arg0);
    return this;
  }
}
