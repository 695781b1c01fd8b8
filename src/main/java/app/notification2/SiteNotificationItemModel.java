package app.notification2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.u_2;

import agreeterms.ui.AppUtils;
import app.notification.SiteNotificationItem;
import jp.co.oblato.fenleno.R;

/**
 * List item model that binds a SiteNotificationItem and a click listener into
 * epoxy_item_site_notification.
 */
public final class SiteNotificationItemModel
        extends u_2
        implements s0 {
    public SiteNotificationItem viewModel;
    public View.OnClickListener clickListener;

    @Override
    public final void A(ViewDataBinding viewDataBinding, k0_2 previousModel) {
        // A previous model of another type gives no values to diff against, so everything is bound
        // in full.
        if (!(previousModel instanceof SiteNotificationItemModel)) {
            z(viewDataBinding);
            return;
        }
        SiteNotificationItemModel siteNotificationItemModel = (SiteNotificationItemModel) previousModel;
        SiteNotificationItem siteNotificationItem = this.viewModel;
        // Rebinds viewModel only when it differs from the previous model. Two nulls count as
        // equal.
        if (siteNotificationItem != null ? !siteNotificationItem.equals(siteNotificationItemModel.viewModel) : siteNotificationItemModel.viewModel != null) {
            viewDataBinding.setVariable(85, this.viewModel);
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = siteNotificationItemModel.clickListener;
        // Listeners are compared with equals, so a freshly created listener always triggers a
        // rebind.
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            viewDataBinding.setVariable(16, this.clickListener);
        }
    }

    @Override
    public final void a(Object obj, int i) {
        t_2 holder = (t_2) obj;
        v(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, Object obj) {
        t_2 holder = (t_2) obj;
        v(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(d0_2 controller) {
        // Adds itself to the controller before passing the controller on to d().
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SiteNotificationItemModel)) {
            return false;
        }
        // Base-class fields must match before viewModel and clickListener are compared.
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
        // Folds viewModel, then clickListener, into the base hash with factor 31. A null field
        // adds 0.
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        SiteNotificationItem siteNotificationItem = this.viewModel;
        int hashCode = (mixHash + (siteNotificationItem != null ? siteNotificationItem.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.clickListener;
        return hashCode + (onClickListener != null ? onClickListener.hashCode() : 0);
    }

    @Override
    public final int j() {
        return R.layout.epoxy_item_site_notification;
    }

    @Override
    public final k0_2 m(long j) {
        // Returns this to allow chaining.
        super.m(j);
        return this;
    }

    @Override
    public final String toString() {
        return "ItemSiteNotificationBindingModel_{viewModel=" + this.viewModel + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void u(Object obj) {
        ((t_2) obj).a.unbind();
    }

    @Override
    public final void z(ViewDataBinding viewDataBinding) {
        // Throws when the layout has no matching variable instead of silently dropping the value.
        if (!viewDataBinding.setVariable(85, this.viewModel)) {
            throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(16, this.clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
