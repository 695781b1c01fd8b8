package app.epoxy.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.t_2;

import app.rennezo.RankedUser;

import jp.co.oblato.fenleno.R;

import util.HashUtil;

/**
 * Row for a ranked user. Its only state is viewModel, which is bound into epoxy_item_ranking_user.
 */
public final class ItemRankingUserModel extends DataBindingEpoxyModel implements GeneratedModel {
  public RankedUser viewModel;

  // Sets only the binding variables that differ from the previously bound model.
  @Override
  public void A(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
    // A previous model of another type shares no field values, so every variable is set through z
    // instead.
    if (!(previouslyBoundModel instanceof ItemRankingUserModel)) {
      z(dataBinding);
      return;
    }
    ItemRankingUserModel that = (ItemRankingUserModel) previouslyBoundModel;
    // Two nulls count as unchanged. Null against non-null counts as changed and is rebound.
    if ((viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null)) {
      dataBinding.setVariable(85, viewModel);
    }
  }

  @Override
  public void a(Object obj, int i) {
    t_2 holder = (t_2) obj;
    v(i, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void b(int i, Object obj) {
    t_2 holder = (t_2) obj;
    v(i, "The model was changed during the bind call.");
  }

  @Override
  public void c(EpoxyController controller) {
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemRankingUserModel)) return false;
    // super.equals must also hold, so an equal viewModel alone does not make two models equal.
    if (!super.equals(o)) return false;
    ItemRankingUserModel that = (ItemRankingUserModel) o;
    if ((viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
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
  public void u(Object obj) {
    t_2 holder = (t_2) obj;
    holder.a.unbind();
  }

  @Override
  public void z(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout has no variable with this id. z turns that into an
    // exception rather than leaving the view unbound.
    if (!dataBinding.setVariable(85, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int j() {
    return R.layout.epoxy_item_ranking_user;
  }

  @Override
  public EpoxyModel m(long arg0) {
    super.m(arg0);
    return this;
  }
}
