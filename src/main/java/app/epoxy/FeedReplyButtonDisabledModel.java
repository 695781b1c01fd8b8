package app.epoxy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.u_2;
import jp.co.oblato.fenleno.R;

/**
 * Model for the epoxy_item_feed_reply_button_disabled layout. It has no fields, so two instances
 * differ only in what super.equals compares.
 */
public final class FeedReplyButtonDisabledModel extends u_2 implements s0 {
    // The layout has no data variables, so there is nothing to rebind.
    @Override
    public final void A(ViewDataBinding viewDataBinding, k0_2 previousModel) {
    }

    /**
     * Nothing to set on a full bind either, since the layout declares no variables.
     */
    @Override
    public final void z(ViewDataBinding viewDataBinding) {
    }

    @Override
    public final int j() {
        return R.layout.epoxy_item_feed_reply_button_disabled;
    }

    @Override
    public final k0_2 m(long j) {
        super.m(j);
        return this;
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
        if (!(obj instanceof FeedReplyButtonDisabledModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ((FeedReplyButtonDisabledModel) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // With no fields, the hash is super.hashCode() times 31^4 = 923521, with silent int
        // overflow. For example, a super hash of 2 gives 1847042.
        return super.hashCode() * 31 * 31 * 31 * 31;
    }

    @Override
    public final String toString() {
        return "ItemFeedReplyButtonDisabledBindingModel_{}" + super.toString();
    }

    @Override
    public final void u(Object obj) {
        ((t_2) obj).a.unbind();
    }
}
