package dalnobex;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;

/**
 * The live event feed's placeholder row (epoxy_placeholder_live_events): a progress bar while the
 * feed's load state is not SUCCESS. Variable 45 of its binding is the load state.
 */
public final class CommentItem extends DataBindingEpoxyModel {
    public LoadState loadState;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(45, loadState);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_placeholder_live_events;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CommentItem && super.equals(other) && loadState == ((CommentItem) other).loadState;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (loadState != null ? loadState.hashCode() : 0);
    }
}
