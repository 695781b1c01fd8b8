/*
 * Binds a loading row, built from epoxy_item_comment_loading, to two fields: a load state and a
 * retry click listener. On a rebind, Epoxy passes the model shown before, and only the fields that
 * changed are pushed into the binding. When there is no comparable model, the full bind runs
 * instead, and it throws if the layout lacks either variable. equals and hashCode cover both
 * fields, and the pre- and post-bind hooks use them to check that nothing changed once the model
 * was added to a controller.
 */
package app.epoxy.models;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import agreeterms.ui.AppUtils;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;

public final class CommentLoadingModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Both fields are public and set directly, and every bind path, equals and hashCode read them,
     * so they must stay fixed after the model is added to a controller.
     */
    public LoadState loadState;
    public View.OnClickListener retryLoadMoreButtonClickListener;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        // A previous model of another type, or null (instanceof fails on null), leaves nothing to
        // compare, so every variable goes through the checked full bind.
        if (!(epoxyModel instanceof CommentLoadingModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        CommentLoadingModel commentLoadingModel = (CommentLoadingModel) epoxyModel;
        LoadState loadState2 = this.loadState;
        // This is a null-safe inequality: loadState is pushed only when exactly one side is null
        // or equals reports a difference, which spares the view a rebind for an unchanged value.
        if (loadState2 == null ? commentLoadingModel.loadState != null : !loadState2.equals(commentLoadingModel.loadState)) {
            viewDataBinding.setVariable(45, this.loadState);
        }
        View.OnClickListener onClickListener = this.retryLoadMoreButtonClickListener;
        if (onClickListener == null ? commentLoadingModel.retryLoadMoreButtonClickListener != null : !onClickListener.equals(commentLoadingModel.retryLoadMoreButtonClickListener)) {
            viewDataBinding.setVariable(64, this.retryLoadMoreButtonClickListener);
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Runs Epoxy's check that the model's state still matches its state when it was added to
        // the controller; position is passed on for the error report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object item, int position) {
        DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) item;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommentLoadingModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CommentLoadingModel commentLoadingModel = (CommentLoadingModel) obj;
        commentLoadingModel.getClass();
        LoadState loadState2 = this.loadState;
        if (loadState2 == null ? commentLoadingModel.loadState != null : !loadState2.equals(commentLoadingModel.loadState)) {
            return false;
        }
        View.OnClickListener onClickListener = this.retryLoadMoreButtonClickListener;
        View.OnClickListener onClickListener2 = commentLoadingModel.retryLoadMoreButtonClickListener;
        if (onClickListener == null ? onClickListener2 != null : !onClickListener.equals(onClickListener2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from super.hashCode() run through AppUtils.mixHash with fixed arguments, then
        // folds in each field, counting null as 0. With m = 1, a loadState hash of 2 and a
        // listener hash of 3, the result is (1 + 2) * 31 + 3 = 96.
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
        return "ItemCommentLoadingBindingModel_{loadState=" + this.loadState + ", retryLoadMoreButtonClickListener=" + this.retryLoadMoreButtonClickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        DataBindingEpoxyModel.DataBindingHolder holder = obj;
        // Releases the binding when the view is unbound, so the binding drops its listeners on any
        // observable values it was given.
        holder.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // The full bind relies on setVariable returning false when the layout declares no variable
        // with that id. loadState is checked first, so if it fails the listener is never set.
        if (!viewDataBinding.setVariable(45, this.loadState)) {
            throw new IllegalStateException("The attribute loadState was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(64, this.retryLoadMoreButtonClickListener)) {
            throw new IllegalStateException("The attribute retryLoadMoreButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_comment_loading;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }
}
