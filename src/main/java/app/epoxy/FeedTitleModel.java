package app.epoxy;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import agreeterms.ui.AppUtils;
import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.u_2;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.User;

/**
 * Model for the epoxy_item_feed_title layout with four fields. The order title, user, dateString,
 * clickListener is the same in A, equals, hashCode, z and toString. A new field must be added to
 * all of them.
 */
public final class FeedTitleModel extends u_2 implements s0 {
    public View.OnClickListener clickListener;
    public String dateString;
    public String title;
    public User user;

    @Override
    public final void A(ViewDataBinding viewDataBinding, k0_2 previousModel) {
        // A previous model of another class cannot be diffed, so all four variables are set
        // through z.
        if (!(previousModel instanceof FeedTitleModel)) {
            z(viewDataBinding);
            return;
        }
        FeedTitleModel feedTitleModel = (FeedTitleModel) previousModel;
        String str = this.title;
        if (str != null ? !str.equals(feedTitleModel.title) : feedTitleModel.title != null) {
            viewDataBinding.setVariable(78, this.title);
        }
        User user2 = this.user;
        // user is rebound only when User.equals reports a difference, so what counts as a change
        // in the user is decided by User.
        if (user2 != null ? !user2.equals(feedTitleModel.user) : feedTitleModel.user != null) {
            viewDataBinding.setVariable(81, this.user);
        }
        String str2 = this.dateString;
        // dateString compares by string value. The same text built again does not rebind.
        if (str2 != null ? !str2.equals(feedTitleModel.dateString) : feedTitleModel.dateString != null) {
            viewDataBinding.setVariable(20, this.dateString);
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = feedTitleModel.clickListener;
        // Listeners compare with equals, which is identity unless overridden. A new listener
        // instance per build always rebinds.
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
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedTitleModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FeedTitleModel feedTitleModel = (FeedTitleModel) obj;
        feedTitleModel.getClass();
        String str = this.title;
        if (str != null ? !str.equals(feedTitleModel.title) : feedTitleModel.title != null) {
            return false;
        }
        User user2 = this.user;
        if (user2 != null ? !user2.equals(feedTitleModel.user) : feedTitleModel.user != null) {
            return false;
        }
        String str2 = this.dateString;
        if (str2 != null ? !str2.equals(feedTitleModel.dateString) : feedTitleModel.dateString != null) {
            return false;
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = feedTitleModel.clickListener;
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as (running + hash(field)) * 31, with the last field added
        // without the final multiply and null counting as 0. With all four fields null, the result
        // is mixHash * 29791 (31^3).
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.title;
        int i = 0;
        int hashCode = (mixHash + (str != null ? str.hashCode() : 0)) * 31;
        User user2 = this.user;
        int hashCode2 = (hashCode + (user2 != null ? user2.hashCode() : 0)) * 31;
        String str2 = this.dateString;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            i = onClickListener.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        return "ItemFeedTitleBindingModel_{title=" + this.title + ", user=" + this.user + ", dateString=" + this.dateString + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void u(Object obj) {
        ((t_2) obj).a.unbind();
    }

    @Override
    public final void z(ViewDataBinding viewDataBinding) {
        // Variables are set in field order, and the first one missing from the layout throws. The
        // ones after it are not set, so the binding stays partly filled.
        if (!viewDataBinding.setVariable(78, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(81, this.user)) {
            throw new IllegalStateException("The attribute user was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(20, this.dateString)) {
            throw new IllegalStateException("The attribute dateString was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(16, this.clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int j() {
        return R.layout.epoxy_item_feed_title;
    }

    @Override
    public final k0_2 m(long j) {
        super.m(j);
        return this;
    }
}
