package search;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.u_2;

import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.R;

/**
 * Data-binding list model for the search-history header. It binds one variable, the
 * clear-histories button listener, into epoxy_item_header_search_history.
 */
public final class SearchHistoryHeaderModel extends u_2 implements s0 {

    public View.OnClickListener clearHistoriesButtonClickListener;

    /**
     * Casts the holder to t_2, so any other holder type throws ClassCastException before v runs.
     */
    @Override
    public void a(Object obj, int i) {
        t_2 dataBindingHolder = (t_2) obj;
        v(i, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Same cast as in a, but passes the message for a change made during the bind call.
     */
    @Override
    public void b(int i, Object obj) {
        t_2 dataBindingHolder = (t_2) obj;
        v(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(d0_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    /**
     * Listeners are compared with equals. A listener built fresh on each pass makes the models
     * unequal unless its class defines equals.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchHistoryHeaderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SearchHistoryHeaderModel searchHistoryHeaderModel = (SearchHistoryHeaderModel) obj;
        searchHistoryHeaderModel.getClass();
        View.OnClickListener onClickListener = this.clearHistoriesButtonClickListener;
        if (onClickListener == null ? searchHistoryHeaderModel.clearHistoriesButtonClickListener != null : !onClickListener.equals(searchHistoryHeaderModel.clearHistoriesButtonClickListener)) {
            return false;
        }
        return true;
    }

    /**
     * The listener hash is added last with no further multiply. A null listener adds 0, which
     * keeps this consistent with equals.
     */
    public int hashCode() {
        int baseHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        View.OnClickListener onClickListener = this.clearHistoriesButtonClickListener;
        return baseHash + (onClickListener != null ? onClickListener.hashCode() : 0);
    }

    public String toString() {
        return "ItemHeaderSearchHistoryBindingModel_{clearHistoriesButtonClickListener=" + this.clearHistoriesButtonClickListener + "}" + super.toString();
    }

    @Override
    public void u(Object obj) {
        ((t_2) obj).a.unbind();
    }

    @Override
    public void z(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout lacks the variable, and that becomes an
        // IllegalStateException naming the attribute. Id 15 must match the one used in A.
        if (!viewDataBinding.setVariable(15, this.clearHistoriesButtonClickListener)) {
            throw new IllegalStateException("The attribute clearHistoriesButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void A(ViewDataBinding viewDataBinding, k0_2 previousModel) {
        // A previous model of another type gives nothing to diff against, so everything is bound
        // through z.
        if (!(previousModel instanceof SearchHistoryHeaderModel)) {
            z(viewDataBinding);
            return;
        }
        SearchHistoryHeaderModel searchHistoryHeaderModel = (SearchHistoryHeaderModel) previousModel;
        View.OnClickListener onClickListener = this.clearHistoriesButtonClickListener;
        View.OnClickListener onClickListener2 = searchHistoryHeaderModel.clearHistoriesButtonClickListener;
        // An equal listener, including both being null, leaves the binding untouched.
        if (onClickListener == null ? onClickListener2 == null : onClickListener.equals(onClickListener2)) {
            return;
        }
        viewDataBinding.setVariable(15, this.clearHistoriesButtonClickListener);
    }

    @Override
    public final int j() {
        // This layout must declare every variable z sets, or z throws.
        return R.layout.epoxy_item_header_search_history;
    }

    /**
     * Returns this, typed as k0_2, after super.m so the call can be chained.
     */
    @Override
    public final k0_2 m(long j) {
        super.m(j);
        return this;
    }
}
