/*
 * Describes a setlist movie row as an Epoxy data binding model binding a Setlist and two flags
 * into the setlist movie layout. addTo records the hash code and the bind hooks compare against
 * it, so fields are fixed once added. equals and hashCode cover all three fields, and the diff
 * bind sets only the variables that differ from the previous model.
 */
package dalnobex;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.Setlist;
import hashing.HashCodes;

/**
 * Epoxy data binding model for a setlist movie item of an ended live.
 */
public final class ItemDalnoBexSetlistMovieModel extends DataBindingEpoxyModel
  implements GeneratedModel {
  /**
   * Both flags start false as Java field defaults and take part in equals, hashCode and binding.
   */
  public boolean visible_Boolean;

  public boolean borderVisible_Boolean;

  /**
   * Compared through Setlist's own equals and hashCode, so its equality decides whether the row is
   * rebound.
   */
  @Nullable
  public Setlist setlist;

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int index) {
    // Throws when any of the three fields changed after addTo.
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
    if (!(o instanceof ItemDalnoBexSetlistMovieModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemDalnoBexSetlistMovieModel that = (ItemDalnoBexSetlistMovieModel) o;
    // Null setlists on both sides count as equal; the flags are then compared directly.
    if ((this.setlist != null ? !this.setlist.equals(that.setlist) : that.setlist != null)) {
      return false;
    }
    if (visible_Boolean != that.visible_Boolean) {
      return false;
    }
    if (borderVisible_Boolean != that.borderVisible_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Setlist is added to the base, then borderVisible and visible are folded in with 31, true as
    // 1 and false as 0; e.g. null setlist, borderVisible true, visible false gives ((b + 0)·31 +
    // 1)·31 + 0 = 961b + 31.
    int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (this.setlist != null ? this.setlist.hashCode() : 0);
    result = 31 * result + (borderVisible_Boolean ? 1 : 0);
    result = 31 * result + (visible_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemDalnoBexSetlistMovieBindingModel_{"
        + "setlist=" + setlist
        + ", borderVisible=" + borderVisible_Boolean
        + ", visible=" + visible_Boolean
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
    // Ids 67, 8 and 88 pair with setlist, borderVisible and visible as the messages state; any
    // false return means the layout lacks that variable.
    if (!dataBinding.setVariable(67, setlist)) {
      throw new IllegalStateException("The attribute setlist was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(8, borderVisible_Boolean)) {
      throw new IllegalStateException("The attribute borderVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(88, visible_Boolean)) {
      throw new IllegalStateException("The attribute visible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Full checked bind when there is no same-type model to diff against.
    if (!(previousModel instanceof ItemDalnoBexSetlistMovieModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemDalnoBexSetlistMovieModel that = (ItemDalnoBexSetlistMovieModel) previousModel;
    // Each variable is set only when it differs from the previous model; e.g. toggling just
    // visible makes one setVariable call with id 88, whose result is not checked.
    if ((setlist != null ? !setlist.equals(that.setlist) : that.setlist != null)) {
      binding.setVariable(67, setlist);
    }
    if (borderVisible_Boolean != that.borderVisible_Boolean) {
      binding.setVariable(8, borderVisible_Boolean);
    }
    if (visible_Boolean != that.visible_Boolean) {
      binding.setVariable(88, visible_Boolean);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_ended_live_setlist_movie;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }
}
