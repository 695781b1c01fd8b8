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
 * Data-binding model for the songs header in epoxy_item_header_songs. Its only bound value is
 * count.
 */
public final class SongsHeaderModel extends u_2 implements s0 {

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
        if (!(obj instanceof SongsHeaderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SongsHeaderModel songsHeaderModel = (SongsHeaderModel) obj;
        songsHeaderModel.getClass();
        // equals and A both compare count directly, so a changed count both breaks equality and
        // triggers a rebind.
        return this.count == songsHeaderModel.count;
    }

    public int hashCode() {
        // count is added without a multiplier. Counts 3 and 4 on otherwise equal models give
        // hashes that differ by exactly 1.
        return AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + this.count;
    }

    public String toString() {
        return "ItemHeaderSongsBindingModel_{count=" + this.count + "}" + super.toString();
    }

    @Override
    public void u(Object obj) {
        ((t_2) obj).a.unbind();
    }

    @Override
    public void z(ViewDataBinding viewDataBinding) {
        // The int is boxed for setVariable. A false return means the layout has no count variable,
        // and this throws. Id 19 must match A.
        if (!viewDataBinding.setVariable(19, Integer.valueOf(this.count))) {
            throw new IllegalStateException("The attribute count was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void A(ViewDataBinding viewDataBinding, k0_2 previousModel) {
        // Another model type forces a full bind through z.
        if (!(previousModel instanceof SongsHeaderModel)) {
            z(viewDataBinding);
            return;
        }
        if (this.count != ((SongsHeaderModel) previousModel).count) {
            viewDataBinding.setVariable(19, Integer.valueOf(this.count));
        }
    }

    @Override
    public final int j() {
        return R.layout.epoxy_item_header_songs;
    }

    @Override
    public final k0_2 m(long j) {
        super.m(j);
        return this;
    }
}
