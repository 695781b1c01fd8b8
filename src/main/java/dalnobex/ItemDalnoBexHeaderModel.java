/*
 * Describes one header row as an Epoxy data binding model whose fields hold a photo URL, a user
 * name, three count strings, a ranking list, a click listener and a string resource id, copied
 * into the layout from getDefaultLayout. addTo records the model's hash code when a controller
 * takes it, and the pre- and post-bind hooks compare against that value, so no field may change
 * from add until binding ends. equals and hashCode over all eight fields let Epoxy diff old and
 * new models, and the two-argument setDataBindingVariables uses the same comparisons to push only
 * changed variables.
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

import java.util.List;

import jp.co.oblato.fenleno.R;
import hashing.HashCodes;

/**
 * Epoxy data binding model for the header item of an ended live.
 */
public final class ItemDalnoBexHeaderModel extends DataBindingEpoxyModel
  implements GeneratedModel {
  /**
   * Each reference field may be null; equals, hashCode and both bind methods treat null as an
   * ordinary value, so two models with null here compare equal.
   */
  @Nullable
  public String photoUrl;

  @Nullable
  public String username;

  @Nullable
  public String viewerCount;

  @Nullable
  public String giftAmount;

  @Nullable
  public String cheerCount;

  @Nullable
  public View.OnClickListener giftSenderRankingClickListener;

  /**
   * Plain int holding a string resource id, so it has no null case and is compared with != rather
   * than equals.
   */
  public int messageTextResId_Int;

  /**
   * Raw List: equality and hashing rest on the elements' own equals and hashCode, and mutating the
   * list after addTo changes hashCode and makes the bind hooks throw.
   */
  @Nullable
  public List giftSenderRanking;

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int index) {
    // Throws when hashCode no longer matches the value recorded in addTo, exposing a field written
    // after the controller took the model.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void handlePostBind(Object object, int index) {
    // Repeats the check after binding so a field written during the bind itself is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void addTo(EpoxyController p0) {
    // super.addTo runs first so the model is in the controller before its hash code is recorded
    // for the later checks.
    super.addTo(p0);
    addWithDebugValidation(p0);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemDalnoBexHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemDalnoBexHeaderModel that = (ItemDalnoBexHeaderModel) o;
    if (messageTextResId_Int != that.messageTextResId_Int) {
      return false;
    }
    // Same null-tolerant test for every reference field: equal when both are null, or when this
    // side is non-null and equals the other.
    if ((this.photoUrl != null ? !this.photoUrl.equals(that.photoUrl) : that.photoUrl != null)) {
      return false;
    }
    if ((this.username != null ? !this.username.equals(that.username) : that.username != null)) {
      return false;
    }
    if ((this.giftSenderRanking != null ? !this.giftSenderRanking.equals(that.giftSenderRanking) : that.giftSenderRanking != null)) {
      return false;
    }
    if ((this.viewerCount != null ? !this.viewerCount.equals(that.viewerCount) : that.viewerCount != null)) {
      return false;
    }
    if ((this.giftAmount != null ? !this.giftAmount.equals(that.giftAmount) : that.giftAmount != null)) {
      return false;
    }
    if ((this.cheerCount != null ? !this.cheerCount.equals(that.cheerCount) : that.cheerCount != null)) {
      return false;
    }
    // Listeners compare by their own equals, so passing a newly created listener on each build
    // makes the models unequal and forces a rebind.
    if ((this.giftSenderRankingClickListener != null ? !this.giftSenderRankingClickListener.equals(that.giftSenderRankingClickListener) : that.giftSenderRankingClickListener != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Base hash first, then each field folded in with multiplier 31, null giving 0 and int
    // arithmetic wrapping on overflow; e.g. messageTextResId_Int 7 with every reference null
    // yields (b + 7)·31^7, where b is the combined base.
    int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + messageTextResId_Int;
    result = 31 * result + (this.photoUrl != null ? this.photoUrl.hashCode() : 0);
    result = 31 * result + (this.username != null ? this.username.hashCode() : 0);
    result = 31 * result + (this.giftSenderRanking != null ? this.giftSenderRanking.hashCode() : 0);
    result = 31 * result + (this.viewerCount != null ? this.viewerCount.hashCode() : 0);
    result = 31 * result + (this.giftAmount != null ? this.giftAmount.hashCode() : 0);
    result = 31 * result + (this.cheerCount != null ? this.cheerCount.hashCode() : 0);
    result = 31 * result + (this.giftSenderRankingClickListener != null ? this.giftSenderRankingClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemDalnoBexHeaderBindingModel_{"
        + "messageTextResId=" + messageTextResId_Int
        + ", photoUrl=" + photoUrl
        + ", username=" + username
        + ", giftSenderRanking=" + giftSenderRanking
        + ", viewerCount=" + viewerCount
        + ", giftAmount=" + giftAmount
        + ", cheerCount=" + cheerCount
        + ", giftSenderRankingClickListener=" + giftSenderRankingClickListener
        + "}"
        + super.toString();
  }

  /**
   * object must be a DataBindingEpoxyModel.DataBindingHolder or this throws ClassCastException; unbind is called on its field a.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // Detaches the binding from the observable values it was listening to, so the view no longer
    // reacts to this model's data.
    object.getDataBinding().unbind();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Full bind: each variable id is paired with the field its exception text names; setVariable
    // returns false when the layout lacks that variable, and that mismatch surfaces as
    // IllegalStateException rather than being ignored.
    if (!dataBinding.setVariable(47, messageTextResId_Int)) {
      throw new IllegalStateException("The attribute messageTextResId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(56, photoUrl)) {
      throw new IllegalStateException("The attribute photoUrl was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(83, username)) {
      throw new IllegalStateException("The attribute username was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(29, giftSenderRanking)) {
      throw new IllegalStateException("The attribute giftSenderRanking was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(87, viewerCount)) {
      throw new IllegalStateException("The attribute viewerCount was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(28, giftAmount)) {
      throw new IllegalStateException("The attribute giftAmount was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(14, cheerCount)) {
      throw new IllegalStateException("The attribute cheerCount was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(30, giftSenderRankingClickListener)) {
      throw new IllegalStateException("The attribute giftSenderRankingClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to diff against, so all eight
    // variables go through the full path and its checks.
    if (!(previousModel instanceof ItemDalnoBexHeaderModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemDalnoBexHeaderModel that = (ItemDalnoBexHeaderModel) previousModel;
    // Each block rebinds one variable only when it differs from the previous model, e.g. only
    // viewerCount going from "10" to "11" makes a single setVariable call with id 87; return
    // values are unchecked, so a missing variable is reported only by the full bind.
    if (messageTextResId_Int != that.messageTextResId_Int) {
      binding.setVariable(47, messageTextResId_Int);
    }
    if ((photoUrl != null ? !photoUrl.equals(that.photoUrl) : that.photoUrl != null)) {
      binding.setVariable(56, photoUrl);
    }
    if ((username != null ? !username.equals(that.username) : that.username != null)) {
      binding.setVariable(83, username);
    }
    if ((giftSenderRanking != null ? !giftSenderRanking.equals(that.giftSenderRanking) : that.giftSenderRanking != null)) {
      binding.setVariable(29, giftSenderRanking);
    }
    if ((viewerCount != null ? !viewerCount.equals(that.viewerCount) : that.viewerCount != null)) {
      binding.setVariable(87, viewerCount);
    }
    if ((giftAmount != null ? !giftAmount.equals(that.giftAmount) : that.giftAmount != null)) {
      binding.setVariable(28, giftAmount);
    }
    if ((cheerCount != null ? !cheerCount.equals(that.cheerCount) : that.cheerCount != null)) {
      binding.setVariable(14, cheerCount);
    }
    if ((giftSenderRankingClickListener != null ? !giftSenderRankingClickListener.equals(that.giftSenderRankingClickListener) : that.giftSenderRankingClickListener != null)) {
      binding.setVariable(30, giftSenderRankingClickListener);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_ended_live_header;
  }

  @Override
  public EpoxyModel id(long id) {
    // Returns this so calls can be chained on the model.
    super.id(id);
    return this;
  }
}
