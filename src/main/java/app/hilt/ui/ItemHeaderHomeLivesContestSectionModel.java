package app.hilt.ui;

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
 * Epoxy data binding model for the contest section header. equals and hashCode cover title and
 * moreButtonClickListener, so a change to either counts as a model change.
 */
public final class ItemHeaderHomeLivesContestSectionModel extends u_2 implements s0 {
    public View.OnClickListener moreButtonClickListener;
    public String title;

    @Override
    public final void c(d0_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void A(ViewDataBinding viewDataBinding, k0_2 previousModel) {
        // A previous model of another class gives nothing to compare against, so every variable is
        // bound in full.
        if (!(previousModel instanceof ItemHeaderHomeLivesContestSectionModel)) {
            z(viewDataBinding);
            return;
        }
        ItemHeaderHomeLivesContestSectionModel itemHeaderHomeLivesContestSectionModel = (ItemHeaderHomeLivesContestSectionModel) previousModel;
        // Partial rebind: only variables whose value differs from the previous model are set
        // again. A null value matches only null.
        String str = this.title;
        if (str != null) {
            if (!str.equals(itemHeaderHomeLivesContestSectionModel.title)) {
                viewDataBinding.setVariable(78, this.title);
            }
        } else if (itemHeaderHomeLivesContestSectionModel.title != null) {
            viewDataBinding.setVariable(78, this.title);
        }
        View.OnClickListener listener = this.moreButtonClickListener;
        // A listener that does not override equals compares by identity, so a newly created
        // listener always triggers a rebind.
        if (listener != null ? !listener.equals(itemHeaderHomeLivesContestSectionModel.moreButtonClickListener) : itemHeaderHomeLivesContestSectionModel.moreButtonClickListener != null) {
            viewDataBinding.setVariable(48, this.moreButtonClickListener);
        }
    }

    @Override
    public final k0_2 m(long id) {
        super.m(id);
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

    // Data binding variable ids: 78 = title, 48 = moreButtonClickListener
    @Override
    public final void z(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout declares no variable with that id. This is
        // treated as a model and layout mismatch and fails at once.
        if (!viewDataBinding.setVariable(78, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(48, this.moreButtonClickListener)) {
            throw new IllegalStateException("The attribute moreButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int j() {
        return R.layout.epoxy_item_header_home_lives_contest_section;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemHeaderHomeLivesContestSectionModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemHeaderHomeLivesContestSectionModel that = (ItemHeaderHomeLivesContestSectionModel) obj;
        that.getClass();
        String str = this.title;
        if (str == null ? that.title != null : !str.equals(that.title)) {
            return false;
        }
        View.OnClickListener listener = this.moreButtonClickListener;
        if (listener != null ? !listener.equals(that.moreButtonClickListener) : that.moreButtonClickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with title "A" (hash 65) and a null listener, the result is (mixHash + 65) * 31
        // + 0.
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.title;
        View.OnClickListener listener = this.moreButtonClickListener;
        return ((mixHash + (str != null ? str.hashCode() : 0)) * 31) + (listener != null ? listener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemHeaderHomeLivesContestSectionBindingModel_{title=" + this.title + ", moreButtonClickListener=" + this.moreButtonClickListener + "}" + super.toString();
    }

    @Override
    public final void u(Object obj) {
        ((t_2) obj).a.unbind();
    }
}
