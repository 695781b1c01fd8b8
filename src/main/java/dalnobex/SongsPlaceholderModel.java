package dalnobex;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import jp.co.oblato.fenleno.R;

/** The ended-live row shown in place of an empty set list; its text is in the layout. */
public final class SongsPlaceholderModel extends DataBindingEpoxyModel {

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_item_ended_live_setlists_placeholder;
    }
}
