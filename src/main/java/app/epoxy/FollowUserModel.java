/*
 * Epoxy model that binds a FollowUiState and two click listeners, one for the user and one for the
 * follow button, into the epoxy_item_follow_user layout. Unlike the other feed models in this
 * package, it has no chained setters, so values are written straight into the public fields and no
 * onMutation check runs on those writes. After addTo, the pre- and post-bind hooks compare the
 * model's hash with the one recorded when it was added, so all three fields must be set before the
 * model is added. Rebinding over an earlier FollowUserModel sets only the variables whose values
 * differ by equals.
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

public final class FollowUserModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * These public fields are assigned directly, with no setter to run onMutation.
     */
    public View.OnClickListener followButtonClickListener;
    public FollowUiState viewModel;
    public View.OnClickListener userClickListener;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof FollowUserModel)) {
            // A previous model of another type, or none, leads to the full bind, which throws if
            // any of the three variables is missing from the layout.
            setDataBindingVariables(viewDataBinding);
            return;
        }
        FollowUserModel followUserModel = (FollowUserModel) previousModel;
        FollowUiState followUiState = this.viewModel;
        // The state object is compared first; a null on one side and a non-null value on the other
        // counts as a change.
        if (followUiState != null ? !followUiState.equals(followUserModel.viewModel) : followUserModel.viewModel != null) {
            viewDataBinding.setVariable(85, this.viewModel);
        }
        View.OnClickListener onClickListener = this.userClickListener;
        // The two listeners are checked separately, so replacing only the follow button listener
        // leaves the user listener's binding untouched.
        if (onClickListener != null ? !onClickListener.equals(followUserModel.userClickListener) : followUserModel.userClickListener != null) {
            viewDataBinding.setVariable(82, this.userClickListener);
        }
        View.OnClickListener onClickListener2 = this.followButtonClickListener;
        View.OnClickListener onClickListener3 = followUserModel.followButtonClickListener;
        if (onClickListener2 != null ? !onClickListener2.equals(onClickListener3) : onClickListener3 != null) {
            viewDataBinding.setVariable(25, this.followButtonClickListener);
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Throws if the hash at position i differs from the one recorded at add time, for example
        // when a field was reassigned after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state at add time so the bind-time checks have a value to compare.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FollowUserModel)) {
            return false;
        }
        // super.equals compares the Epoxy base state, such as the id, before the three fields are
        // checked.
        if (!super.equals(obj)) {
            return false;
        }
        FollowUserModel followUserModel = (FollowUserModel) obj;
        followUserModel.getClass();
        FollowUiState followUiState = this.viewModel;
        if (followUiState != null ? !followUiState.equals(followUserModel.viewModel) : followUserModel.viewModel != null) {
            return false;
        }
        View.OnClickListener onClickListener = this.userClickListener;
        if (onClickListener != null ? !onClickListener.equals(followUserModel.userClickListener) : followUserModel.userClickListener != null) {
            return false;
        }
        View.OnClickListener onClickListener2 = this.followButtonClickListener;
        View.OnClickListener onClickListener3 = followUserModel.followButtonClickListener;
        if (onClickListener2 != null ? !onClickListener2.equals(onClickListener3) : onClickListener3 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        FollowUiState followUiState = this.viewModel;
        int i = 0;
        // The fields are folded in the same order as in equals: viewModel, userClickListener, then
        // followButtonClickListener. Each adds its hash, or 0 when null, and the total is
        // multiplied by 31 before the next. With all three null, the result is the mixed base hash
        // times 31 times 31.
        int hashCode = (mixHash + (followUiState != null ? followUiState.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.userClickListener;
        int hashCode2 = (hashCode + (onClickListener != null ? onClickListener.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener2 = this.followButtonClickListener;
        if (onClickListener2 != null) {
            i = onClickListener2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "ItemFollowUserBindingModel_{viewModel=" + this.viewModel + ", userClickListener=" + this.userClickListener + ", followButtonClickListener=" + this.followButtonClickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Detaches the binding from its variables when the holder is unbound.
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // The chained checks stop at the first variable the layout lacks, so the later variables
        // stay unset when an earlier one is missing.
        if (!viewDataBinding.setVariable(85, this.viewModel)) {
            throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(82, this.userClickListener)) {
            throw new IllegalStateException("The attribute userClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(25, this.followButtonClickListener)) {
            throw new IllegalStateException("The attribute followButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_follow_user;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }
}
