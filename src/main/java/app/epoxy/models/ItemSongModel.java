/*
 * Epoxy data-binding model for one song row in epoxy_item_song, carrying a Song, two click
 * listeners and two nullable Boolean flags into the layout. The controller sets the public fields
 * and can call notifyMutation first, so Epoxy can reject writes to a model it already holds. addTo
 * then registers the model for debug validation. The pre- and post-bind hooks compare the model's
 * hash with the one taken at addTo, which is why all five fields take part in equals and hashCode.
 * Rebinding over a previous ItemSongModel writes only the variables that differ; any other case
 * sets all five, and a missing layout variable throws.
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
import jp.co.oblato.fenleno.data.entity.response.Song;

import hashing.HashCodes;

public final class ItemSongModel extends DataBindingEpoxyModel implements GeneratedModel {
  public Song song;

  /**
   * Compared with equals, so a new listener object created on each rebuild counts as changed,
   * makes the model unequal and rewrites this variable.
   */
  public View.OnClickListener itemClickListener;

  public View.OnClickListener singButtonClickListener;

  /**
   * Boxed, so null is a third value beside true and false. Null is handed to the binding as it is.
   */
  public Boolean hasSongEnable;

  public Boolean hasItemClickedEnable;

  // Sets only the binding variables that differ from the previously bound model.
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
    // No previous model, or one of another class, means the view's variables cannot be trusted, so
    // all five are written with checked results.
    if (!(previouslyBoundModel instanceof ItemSongModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemSongModel that = (ItemSongModel) previouslyBoundModel;
    // Each of the five checks is independent. If only song changed, only the song variable is
    // rewritten and the binding keeps its earlier listeners and flags.
    if ((song != null ? !song.equals(that.song) : that.song != null)) {
      dataBinding.setVariable(71, song);
    }
    if ((itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null)) {
      dataBinding.setVariable(37, itemClickListener);
    }
    if ((singButtonClickListener != null ? !singButtonClickListener.equals(that.singButtonClickListener) : that.singButtonClickListener != null)) {
      dataBinding.setVariable(70, singButtonClickListener);
    }
    if ((hasSongEnable != null ? !hasSongEnable.equals(that.hasSongEnable) : that.hasSongEnable != null)) {
      dataBinding.setVariable(32, hasSongEnable);
    }
    if ((hasItemClickedEnable != null ? !hasItemClickedEnable.equals(that.hasItemClickedEnable) : that.hasItemClickedEnable != null)) {
      dataBinding.setVariable(31, hasItemClickedEnable);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public void handlePostBind(Object obj, int i) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemSongModel)) return false;
    if (!super.equals(o)) return false;
    ItemSongModel that = (ItemSongModel) o;
    if ((song != null ? !song.equals(that.song) : that.song != null)) return false;
    if ((itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null)) return false;
    if ((singButtonClickListener != null ? !singButtonClickListener.equals(that.singButtonClickListener) : that.singButtonClickListener != null)) return false;
    if ((hasSongEnable != null ? !hasSongEnable.equals(that.hasSongEnable) : that.hasSongEnable != null)) return false;
    if ((hasItemClickedEnable != null ? !hasItemClickedEnable.equals(that.hasItemClickedEnable) : that.hasItemClickedEnable != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Song's hash is added straight to the combine value, and each later field folds in as 31 *
    // result + hash. Order therefore matters: swapping the two listeners between their fields
    // changes the result.
    int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (song != null ? song.hashCode() : 0);
    result = 31 * result + (itemClickListener != null ? itemClickListener.hashCode() : 0);
    result = 31 * result + (singButtonClickListener != null ? singButtonClickListener.hashCode() : 0);
    // Worked example: if result is r after the listeners, hasSongEnable is TRUE (hash 1231) and
    // hasItemClickedEnable is null, the return value is 31 * (31 * r + 1231), with int overflow
    // wrapping.
    result = 31 * result + (hasSongEnable != null ? hasSongEnable.hashCode() : 0);
    result = 31 * result + (hasItemClickedEnable != null ? hasItemClickedEnable.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemSongBindingModel_{"
        + "song=" + song
        + ", itemClickListener=" + itemClickListener
        + ", singButtonClickListener=" + singButtonClickListener
        + ", hasSongEnable=" + hasSongEnable
        + ", hasItemClickedEnable=" + hasItemClickedEnable
        + "}" + super.toString();
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
    DataBindingEpoxyModel.DataBindingHolder holder = obj;
    // Detaches the binding on recycle, so it no longer tracks the Song or listeners last set into
    // it.
    holder.getDataBinding().unbind();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
    // The writes run in this order. The first variable the layout lacks throws, and the variables
    // after it stay unset.
    if (!dataBinding.setVariable(71, song)) {
      throw new IllegalStateException("The attribute song was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(37, itemClickListener)) {
      throw new IllegalStateException("The attribute itemClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(70, singButtonClickListener)) {
      throw new IllegalStateException("The attribute singButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(32, hasSongEnable)) {
      throw new IllegalStateException("The attribute hasSongEnable was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(31, hasItemClickedEnable)) {
      throw new IllegalStateException("The attribute hasItemClickedEnable was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Controllers call this before each field write, as the generated setters do.
  public void notifyMutation() {
    // In Epoxy, onMutation throws once the model has been added to a controller with debug
    // validation. Calling this before each write makes an illegal change fail at the write rather
    // than later as a hash mismatch at bind.
    onMutation();
  }

  @Override
  public int getDefaultLayout() {
    // Layout inflated for this model unless the controller chooses another.
    return R.layout.epoxy_item_song;
  }

  @Override
  public EpoxyModel id(long arg0) {
    // Returns EpoxyModel, not ItemSongModel, so id() has to come last in a chain of calls.
    super.id(arg0);
    return this;
  }
}
