/*
 * Binds one account notification row into a RecyclerView through Epoxy and Android data binding.
 * addTo registers the model with the controller. handlePreBind and handlePostBind then check that
 * the model was not changed after it was added or while it was being bound. Binding pushes the two
 * public fields, viewModel and clickListener, into the layout's binding. It sets all of them at
 * once, or only those that differ from the previously bound model. equals and hashCode cover the
 * same two fields on top of the base model's state, so Epoxy's diffing treats a change to either
 * as a changed item.
 */
package app.notification2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import agreeterms.ui.AppUtils;
import app.notification.model.AccountNotificationItemState;
import jp.co.oblato.fenleno.R;

public final class AccountNotificationItemModel
        extends DataBindingEpoxyModel
        implements GeneratedModel {
    /**
     * State shown by the row; null is allowed and is handed to the binding unchanged. It must not
     * be changed once the model is added, or the validation in handlePreBind reports it.
     */
    public AccountNotificationItemState viewModel;
    /**
     * Compared with equals, so a new listener instance on each model build counts as a change and
     * is bound again.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so every variable is set
        // and checked for presence in the layout.
        if (!(previousModel instanceof AccountNotificationItemModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        AccountNotificationItemModel accountNotificationItemModel = (AccountNotificationItemModel) previousModel;
        AccountNotificationItemState accountNotificationItemState = this.viewModel;
        // Null-safe inequality: the variable is rebound when exactly one side is null, or when
        // both are non-null and not equal. The boolean result of setVariable is ignored here,
        // unlike in the full bind.
        if (accountNotificationItemState != null ? !accountNotificationItemState.equals(accountNotificationItemModel.viewModel) : accountNotificationItemModel.viewModel != null) {
            viewDataBinding.setVariable(85, this.viewModel);
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = accountNotificationItemModel.clickListener;
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            viewDataBinding.setVariable(16, this.clickListener);
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Throws if the model's state differs from when it was added to the controller; the
        // position i goes along with the report.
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
        // Registers the model for the debug-mode checks that handlePreBind and handlePostBind run
        // later.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AccountNotificationItemModel)) {
            return false;
        }
        // The base model's own state is compared first; only if it matches are viewModel and
        // clickListener compared.
        if (!super.equals(obj)) {
            return false;
        }
        AccountNotificationItemModel accountNotificationItemModel = (AccountNotificationItemModel) obj;
        accountNotificationItemModel.getClass();
        AccountNotificationItemState accountNotificationItemState = this.viewModel;
        if (accountNotificationItemState != null ? !accountNotificationItemState.equals(accountNotificationItemModel.viewModel) : accountNotificationItemModel.viewModel != null) {
            return false;
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = accountNotificationItemModel.clickListener;
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the base hash mixed by AppUtils.mixHash, then folds in viewModel and
        // clickListener with the multiply-by-31 step. Null fields add 0; for example, mix m,
        // viewModel hash v and a null listener give (m + v) * 31.
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        AccountNotificationItemState accountNotificationItemState = this.viewModel;
        int hashCode = (mixHash + (accountNotificationItemState != null ? accountNotificationItemState.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.clickListener;
        return hashCode + (onClickListener != null ? onClickListener.hashCode() : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_account_notification;
    }

    @Override
    public final EpoxyModel id(long j) {
        // Returns this after the base call stores the id, so the call can be chained.
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "ItemAccountNotificationBindingModel_{viewModel=" + this.viewModel + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Detaches the data binding when Epoxy unbinds the row's view.
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout declares no variable with that id. That is
        // turned into an IllegalStateException, so a layout mismatch surfaces at the first full
        // bind.
        if (!viewDataBinding.setVariable(85, this.viewModel)) {
            throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(16, this.clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
