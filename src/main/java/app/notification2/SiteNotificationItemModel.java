/*
 * Binds one site notification row into a RecyclerView through Epoxy and Android data binding. When
 * added to a controller, the model is registered for debug checks. Around each bind, handlePreBind
 * and handlePostBind verify that its state has not changed since it was added. viewModel and
 * clickListener are written into the layout's binding, either all at once or only where they
 * differ from the previously bound model. equals and hashCode include both fields on top of the
 * base model's state, which is what Epoxy's diffing compares.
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
import app.notification.SiteNotificationItem;
import jp.co.oblato.fenleno.R;

public final class SiteNotificationItemModel
        extends DataBindingEpoxyModel
        implements GeneratedModel {
    /**
     * Item shown by the row; null is passed to the binding unchanged. Changing it after the model
     * is added trips the bind-time validation.
     */
    public SiteNotificationItem viewModel;
    /**
     * Compared with equals, so supplying a new listener object on each build makes the model
     * unequal and rebinds the listener.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // Without a previous model of the same type there is nothing to diff, so the full bind
        // runs and checks that the layout declares both variables.
        if (!(previousModel instanceof SiteNotificationItemModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        SiteNotificationItemModel siteNotificationItemModel = (SiteNotificationItemModel) previousModel;
        SiteNotificationItem siteNotificationItem = this.viewModel;
        // Rebinds only when the values differ, null-safely; unlike the full bind, a false return
        // from setVariable is not checked here.
        if (siteNotificationItem != null ? !siteNotificationItem.equals(siteNotificationItemModel.viewModel) : siteNotificationItemModel.viewModel != null) {
            viewDataBinding.setVariable(85, this.viewModel);
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = siteNotificationItemModel.clickListener;
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            viewDataBinding.setVariable(16, this.clickListener);
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Throws if the model's state no longer matches what was recorded when it was added; i is
        // the position passed along with the report.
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
        // Records the model for the debug-mode validation that the pre- and post-bind hooks
        // perform.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SiteNotificationItemModel)) {
            return false;
        }
        // The base model's state must match before the two fields are compared.
        if (!super.equals(obj)) {
            return false;
        }
        SiteNotificationItemModel siteNotificationItemModel = (SiteNotificationItemModel) obj;
        siteNotificationItemModel.getClass();
        SiteNotificationItem siteNotificationItem = this.viewModel;
        if (siteNotificationItem != null ? !siteNotificationItem.equals(siteNotificationItemModel.viewModel) : siteNotificationItemModel.viewModel != null) {
            return false;
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = siteNotificationItemModel.clickListener;
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The base hash is mixed by AppUtils.mixHash, then viewModel and clickListener are folded
        // in with a factor of 31, null counting as 0; for example, mix m, item hash v and listener
        // hash c give (m + v) * 31 + c.
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        SiteNotificationItem siteNotificationItem = this.viewModel;
        int hashCode = (mixHash + (siteNotificationItem != null ? siteNotificationItem.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.clickListener;
        return hashCode + (onClickListener != null ? onClickListener.hashCode() : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_site_notification;
    }

    @Override
    public final EpoxyModel id(long j) {
        // Stores the id through the base class and returns this for chaining.
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "ItemSiteNotificationBindingModel_{viewModel=" + this.viewModel + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Detaches the data binding when the row's view is unbound.
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // A false return means the layout has no variable with that id, reported as
        // IllegalStateException on the first full bind.
        if (!viewDataBinding.setVariable(85, this.viewModel)) {
            throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(16, this.clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
