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

/**
 * Model for the epoxy_item_feed_reply_button layout. Its one bound field, clickListener, is the
 * only thing compared in equals, hashed, and set in A and z.
 */
public final class FeedReplyButtonModel extends u_2 implements s0 {
    public View.OnClickListener clickListener;

    @Override
    public final void A(ViewDataBinding viewDataBinding, k0_2 previousModel) {
        // A previous model of another class cannot tell what is bound, so the full bind in z runs
        // instead.
        if (!(previousModel instanceof FeedReplyButtonModel)) {
            z(viewDataBinding);
            return;
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = ((FeedReplyButtonModel) previousModel).clickListener;
        // The listener is set again only when equals reports a change. A fresh listener instance
        // per build rebinds every time unless its class overrides equals.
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
        if (!(obj instanceof FeedReplyButtonModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = ((FeedReplyButtonModel) obj).clickListener;
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is mixHash plus the listener's hash, where null adds 0. With no listener it is
        // mixHash alone.
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        View.OnClickListener onClickListener = this.clickListener;
        return mixHash + (onClickListener != null ? onClickListener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemFeedReplyButtonBindingModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void u(Object obj) {
        ((t_2) obj).a.unbind();
    }

    @Override
    public final void z(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout has no matching variable. Throwing turns a
        // mismatch between layout and model into an immediate failure instead of a button with no
        // click handling.
        if (!viewDataBinding.setVariable(16, this.clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int j() {
        return R.layout.epoxy_item_feed_reply_button;
    }

    @Override
    public final k0_2 m(long j) {
        super.m(j);
        return this;
    }
}
