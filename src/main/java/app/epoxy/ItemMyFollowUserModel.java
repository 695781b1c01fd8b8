/*
 * Epoxy data-binding model for a followed-user row. It carries a FollowUiState and three click
 * listeners: one for the user, one for notifications and one for follow. The full bind writes all
 * four layout variables and throws if the layout lacks any of them. A bind over a previous model
 * of this class writes only the variables whose values differ, in the same field order. equals and
 * hashCode cover exactly these four fields, which keeps Epoxy's diffing and its mutation checks in
 * step with what the view shows.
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
import profile.followuser.coroutine.FollowUiState;

public final class ItemMyFollowUserModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Bound to variable 85. A type without value equality makes every rebuild look like a change.
     */
    public FollowUiState viewModel;
    public View.OnClickListener userClickListener;
    /**
     * Bound to variable 54. Like the other listeners, it is compared with equals, so a new lambda
     * instance always triggers a push.
     */
    public View.OnClickListener notificationButtonClickListener;
    public View.OnClickListener followButtonClickListener;

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // The diffing path needs a previous model of this exact class; otherwise all four
        // variables are set through the checked full bind.
        if (!(previousModel instanceof ItemMyFollowUserModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemMyFollowUserModel m = (ItemMyFollowUserModel) previousModel;
        FollowUiState new_viewModel = this.viewModel;
        // Null-safe comparison: a write happens when exactly one side is null or when equals
        // returns false.
        if (new_viewModel != null ? !new_viewModel.equals(m.viewModel) : m.viewModel != null) {
            viewDataBinding.setVariable(85, this.viewModel);
        }
        View.OnClickListener new_userClickListener = this.userClickListener;
        if (new_userClickListener != null ? !new_userClickListener.equals(m.userClickListener) : m.userClickListener != null) {
            viewDataBinding.setVariable(82, this.userClickListener);
        }
        View.OnClickListener new_notificationButtonClickListener = this.notificationButtonClickListener;
        if (new_notificationButtonClickListener != null ? !new_notificationButtonClickListener.equals(m.notificationButtonClickListener) : m.notificationButtonClickListener != null) {
            viewDataBinding.setVariable(54, this.notificationButtonClickListener);
        }
        View.OnClickListener new_followButtonClickListener = this.followButtonClickListener;
        View.OnClickListener oldFollowButtonClickListener = m.followButtonClickListener;
        if (new_followButtonClickListener != null ? !new_followButtonClickListener.equals(oldFollowButtonClickListener) : oldFollowButtonClickListener != null) {
            // The follow listener is diffed last, matching its position in the full bind.
            viewDataBinding.setVariable(25, this.followButtonClickListener);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Throws with this message if the model's hash changed between being added to the
        // controller and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        // Throws if binding code changed a field, because the hash then differs from the one
        // recorded on add.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base add runs first, then Epoxy's debug validation against this controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemMyFollowUserModel)) {
            return false;
        }
        // Base-class state is compared before any of the four fields.
        if (!super.equals(obj)) {
            return false;
        }
        ItemMyFollowUserModel itemMyFollowUserModel = (ItemMyFollowUserModel) obj;
        FollowUiState followUiState = this.viewModel;
        if (followUiState == null ? itemMyFollowUserModel.viewModel != null : !followUiState.equals(itemMyFollowUserModel.viewModel)) {
            return false;
        }
        if (this.userClickListener == null ? itemMyFollowUserModel.userClickListener != null : !this.userClickListener.equals(itemMyFollowUserModel.userClickListener)) {
            return false;
        }
        if (this.notificationButtonClickListener == null ? itemMyFollowUserModel.notificationButtonClickListener != null : !this.notificationButtonClickListener.equals(itemMyFollowUserModel.notificationButtonClickListener)) {
            return false;
        }
        return this.followButtonClickListener == null ? itemMyFollowUserModel.followButtonClickListener == null : this.followButtonClickListener.equals(itemMyFollowUserModel.followButtonClickListener);
    }

    @Override
    public int hashCode() {
        // Four fields fold in with factor 31 after the mixed base hash h. For example, h = 1 and
        // hashes 1, 2, 3 and 4 give (((1 + 1) * 31 + 2) * 31 + 3) * 31 + 4 = 61601. With every
        // field null the result is h * 29791.
        int h = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        FollowUiState followUiState = this.viewModel;
        return (this.followButtonClickListener != null ? this.followButtonClickListener.hashCode() : 0) + ((((((h + (followUiState != null ? followUiState.hashCode() : 0)) * 31) + (this.userClickListener != null ? this.userClickListener.hashCode() : 0)) * 31) + (this.notificationButtonClickListener != null ? this.notificationButtonClickListener.hashCode() : 0)) * 31);
    }

    @Override
    public String toString() {
        return "ItemMyFollowUserBindingModel_{viewModel=" + ((Object) this.viewModel) + ", userClickListener=" + ((Object) this.userClickListener) + ", notificationButtonClickListener=" + ((Object) this.notificationButtonClickListener) + ", followButtonClickListener=" + ((Object) this.followButtonClickListener) + "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Detaches the binding's variable listeners when the row is unbound.
        obj.getDataBinding().unbind();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false for a variable the layout does not declare. The first such
        // miss throws, and the variables after it stay unset.
        if (!viewDataBinding.setVariable(85, this.viewModel)) {
            throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(82, this.userClickListener)) {
            throw new IllegalStateException("The attribute userClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(54, this.notificationButtonClickListener)) {
            throw new IllegalStateException("The attribute notificationButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(25, this.followButtonClickListener)) {
            throw new IllegalStateException("The attribute followButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public int getDefaultLayout() {
        // This layout must declare variables 85, 82, 54 and 25.
        return R.layout.epoxy_item_my_follow_user;
    }

    @Override
    public EpoxyModel id(long j) {
        // Returns this so the id call can be chained.
        super.id(j);
        return this;
    }
}
