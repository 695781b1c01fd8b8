package search;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.u_2;

import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.R;

/**
 * Data-binding model for the tags header in epoxy_item_header_tags. It binds only count.
 */
public final class TagsHeaderModel extends u_2 implements s0 {

    public int count;

    @Override
    public void a(Object obj, int i) {
        t_2 dataBindingHolder = (t_2) obj;
        v(i, "The model was changed between being added to the controller and being bound.");
    }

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

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TagsHeaderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TagsHeaderModel tagsHeaderModel = (TagsHeaderModel) obj;
        tagsHeaderModel.getClass();
        // Equality depends on super.equals plus count alone.
        return this.count == tagsHeaderModel.count;
    }

    public int hashCode() {
        // count is added unscaled, so counts 0 and 1 on otherwise equal models differ by 1 in
        // their hashes.
        return AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + this.count;
    }

    public String toString() {
        return "ItemHeaderTagsBindingModel_{count=" + this.count + "}" + super.toString();
    }

    @Override
    public void u(Object obj) {
        ((t_2) obj).a.unbind();
    }

    @Override
    public void z(ViewDataBinding viewDataBinding) {
        // count is boxed as Integer. A layout without this variable makes setVariable return
        // false, and this throws. Id 19 is shared with A.
        if (!viewDataBinding.setVariable(19, Integer.valueOf(this.count))) {
            throw new IllegalStateException("The attribute count was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void A(ViewDataBinding viewDataBinding, k0_2 previousModel) {
        if (!(previousModel instanceof TagsHeaderModel)) {
            z(viewDataBinding);
            return;
        }
        // Skips the binding call when count is unchanged from the previous model.
        if (this.count != ((TagsHeaderModel) previousModel).count) {
            viewDataBinding.setVariable(19, Integer.valueOf(this.count));
        }
    }

    @Override
    public final int j() {
        return R.layout.epoxy_item_header_tags;
    }

    @Override
    public final k0_2 m(long j) {
        super.m(j);
        return this;
    }
}
