/*
 * Epoxy data-binding model for a row that shows a GiftCardState with a user click listener and a
 * follow-button listener. A full bind sets all three layout variables and throws on the first one
 * the layout does not declare. A bind over an earlier model of this class sets only the fields
 * that differ, using a null-safe equals. equals, hashCode and toString cover the same three
 * fields, so every field that reaches the view also takes part in Epoxy's diffing and in its check
 * that a model is not mutated after being added.
 */
package app.epoxy;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.View;

import androidx.databinding.ViewDataBinding;


import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.R;
import ui.profile.followeruser.GiftCardState;

public final class ItemFollowerUserModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Bound to variable 85. It needs value equality, otherwise every rebuild rebinds it.
     */
    public GiftCardState viewModel;
    /**
     * Bound to variable 82. A new lambda compares unequal to the old one and is re-pushed.
     */
    public View.OnClickListener userClickListener;
    public View.OnClickListener followButtonClickListener;

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A model of another class, or none, gives nothing to diff, so the checked full bind runs
        // instead.
        if (!(previousModel instanceof ItemFollowerUserModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemFollowerUserModel m = (ItemFollowerUserModel) previousModel;
        GiftCardState new_viewModel = this.viewModel;
        // Both null means no push; if only one side is null, or equals returns false, the new
        // value is set.
        if (new_viewModel != null ? !new_viewModel.equals(m.viewModel) : m.viewModel != null) {
            viewDataBinding.setVariable(85, this.viewModel);
        }
        View.OnClickListener new_userClickListener = this.userClickListener;
        if (new_userClickListener != null ? !new_userClickListener.equals(m.userClickListener) : m.userClickListener != null) {
            viewDataBinding.setVariable(82, this.userClickListener);
        }
        View.OnClickListener new_followButtonClickListener = this.followButtonClickListener;
        View.OnClickListener oldFollowButtonClickListener = m.followButtonClickListener;
        if (new_followButtonClickListener != null ? !new_followButtonClickListener.equals(oldFollowButtonClickListener) : oldFollowButtonClickListener != null) {
            viewDataBinding.setVariable(25, this.followButtonClickListener);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // A field changed after the model was added to the controller fails here, because its hash
        // no longer matches the recorded one.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        // This catches a field changed by code that runs during the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Epoxy's debug validation runs only after the base add.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemFollowerUserModel)) {
            return false;
        }
        // The base comparison runs before the field checks, so models whose base-class state
        // differs are never equal.
        if (!super.equals(obj)) {
            return false;
        }
        ItemFollowerUserModel itemFollowerUserModel = (ItemFollowerUserModel) obj;
        GiftCardState giftCardState = this.viewModel;
        if (giftCardState == null ? itemFollowerUserModel.viewModel != null : !giftCardState.equals(itemFollowerUserModel.viewModel)) {
            return false;
        }
        if (this.userClickListener == null ? itemFollowerUserModel.userClickListener != null : !this.userClickListener.equals(itemFollowerUserModel.userClickListener)) {
            return false;
        }
        return this.followButtonClickListener == null ? itemFollowerUserModel.followButtonClickListener == null : this.followButtonClickListener.equals(itemFollowerUserModel.followButtonClickListener);
    }

    @Override
    public int hashCode() {
        // Fields are folded in order after the base hash h. For example, h = 2 and field hashes 1,
        // 0 and 5 give ((2 + 1) * 31 + 0) * 31 + 5 = 2888. A null field contributes 0.
        int h = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        GiftCardState giftCardState = this.viewModel;
        return (this.followButtonClickListener != null ? this.followButtonClickListener.hashCode() : 0) + ((((h + (giftCardState != null ? giftCardState.hashCode() : 0)) * 31) + (this.userClickListener != null ? this.userClickListener.hashCode() : 0)) * 31);
    }

    @Override
    public String toString() {
        return "ItemFollowerUserBindingModel_{viewModel=" + ((Object) this.viewModel) + ", userClickListener=" + ((Object) this.userClickListener) + ", followButtonClickListener=" + ((Object) this.followButtonClickListener) + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Detaches the binding's listeners from its variables on unbind.
        obj.getDataBinding().unbind();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Variables are set in field order. A false return means the layout lacks that variable,
        // so the call throws at once and leaves the later variables unset.
        if (!viewDataBinding.setVariable(85, this.viewModel)) {
            throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(82, this.userClickListener)) {
            throw new IllegalStateException("The attribute userClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(25, this.followButtonClickListener)) {
            throw new IllegalStateException("The attribute followButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public int getDefaultLayout() {
        // This layout must declare variables 85, 82 and 25.
        return R.layout.epoxy_item_follower_user;
    }

    @Override
    public EpoxyModel id(long j) {
        // Returns this so that id can be chained with other model calls.
        super.id(j);
        return this;
    }
}
