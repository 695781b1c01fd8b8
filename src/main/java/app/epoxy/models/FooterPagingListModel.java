package app.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import agreeterms.ui.AppUtils;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t_2;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;

public final class FooterPagingListModel extends DataBindingEpoxyModel implements s0 {
    public LoadState loadState;
    public View.OnClickListener retryLoadMoreButtonClickListener;

    @Override
    public final void A(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof FooterPagingListModel)) {
            z(viewDataBinding);
            return;
        }
        FooterPagingListModel footerPagingListModel = (FooterPagingListModel) epoxyModel;
        LoadState loadState2 = this.loadState;
        if (loadState2 == null ? footerPagingListModel.loadState != null : !loadState2.equals(footerPagingListModel.loadState)) {
            viewDataBinding.setVariable(45, this.loadState);
        }
        View.OnClickListener onClickListener = this.retryLoadMoreButtonClickListener;
        if (onClickListener == null ? footerPagingListModel.retryLoadMoreButtonClickListener != null : !onClickListener.equals(footerPagingListModel.retryLoadMoreButtonClickListener)) {
            viewDataBinding.setVariable(64, this.retryLoadMoreButtonClickListener);
        }
    }

    public final FooterPagingListModel setLoadState(LoadState loadState2) {
        q();
        this.loadState = loadState2;
        return this;
    }

    public final FooterPagingListModel setRetryLoadMoreButtonClickListener(View.OnClickListener onClickListener) {
        q();
        this.retryLoadMoreButtonClickListener = onClickListener;
        return this;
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
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FooterPagingListModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FooterPagingListModel footerPagingListModel = (FooterPagingListModel) obj;
        footerPagingListModel.getClass();
        LoadState loadState2 = this.loadState;
        if (loadState2 == null ? footerPagingListModel.loadState != null : !loadState2.equals(footerPagingListModel.loadState)) {
            return false;
        }
        View.OnClickListener onClickListener = this.retryLoadMoreButtonClickListener;
        View.OnClickListener onClickListener2 = footerPagingListModel.retryLoadMoreButtonClickListener;
        if (onClickListener == null ? onClickListener2 != null : !onClickListener.equals(onClickListener2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int m = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        LoadState loadState2 = this.loadState;
        int i = 0;
        int hashCode = (m + (loadState2 != null ? loadState2.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.retryLoadMoreButtonClickListener;
        if (onClickListener != null) {
            i = onClickListener.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "ItemFooterPagingListBindingModel_{loadState=" + this.loadState + ", retryLoadMoreButtonClickListener=" + this.retryLoadMoreButtonClickListener + "}" + super.toString();
    }

    @Override
    public final void u(Object obj) {
        t_2 holder = (t_2) obj;
        holder.a.unbind();
    }

    @Override
    public final void z(ViewDataBinding viewDataBinding) {
        if (!viewDataBinding.setVariable(45, this.loadState)) {
            throw new IllegalStateException("The attribute loadState was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(64, this.retryLoadMoreButtonClickListener)) {
            throw new IllegalStateException("The attribute retryLoadMoreButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int j() {
        return R.layout.epoxy_item_footer_paging_list;
    }

    @Override
    public final EpoxyModel m(long id) {
        super.m(id);
        return this;
    }
}
