package app.epoxy.models;

import android.text.Spannable;

import androidx.databinding.ViewDataBinding;

import agreeterms.ui.AppUtils;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t_2;

import jp.co.oblato.fenleno.R;

public final class LiveEventModel extends DataBindingEpoxyModel implements s0 {
    public Spannable spannable;

    @Override
    public final void A(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof LiveEventModel)) {
            z(viewDataBinding);
            return;
        }
        LiveEventModel liveEventModel = (LiveEventModel) epoxyModel;
        Spannable spannable2 = this.spannable;
        if (spannable2 == null ? liveEventModel.spannable != null : !spannable2.equals(liveEventModel.spannable)) {
            viewDataBinding.setVariable(72, this.spannable);
        }
    }

    @Override
    public final void a(Object holder, int position) {
        t_2 bindingHolder = (t_2) holder;
        v(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object item) {
        t_2 bindingHolder = (t_2) item;
        v(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LiveEventModel)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LiveEventModel liveEventModel = (LiveEventModel) obj;
        liveEventModel.getClass();
        Spannable spannable2 = this.spannable;
        if (spannable2 == null ? liveEventModel.spannable != null : !spannable2.equals(liveEventModel.spannable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int m = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Spannable spannable2 = this.spannable;
        return m + (spannable2 != null ? spannable2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemLiveEventBindingModel_{spannable=" + this.spannable + "}" + super.toString();
    }

    @Override
    public final void u(Object obj) {
        t_2 holder = (t_2) obj;
        holder.a.unbind();
    }

    @Override
    public final void z(ViewDataBinding viewDataBinding) {
        if (!viewDataBinding.setVariable(72, this.spannable)) {
            throw new IllegalStateException("The attribute spannable was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int j() {
        return R.layout.epoxy_item_live_event;
    }

    @Override
    public final EpoxyModel m(long id) {
        super.m(id);
        return this;
    }
}
