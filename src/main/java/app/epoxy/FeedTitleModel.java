/*
 * Epoxy model for a feed title row that binds title, user, dateString and a click listener into
 * the epoxy_item_feed_title layout. The four chained setters call onMutation and store their
 * values, then addTo registers the model and records its state for the bind-time checks. When
 * Epoxy rebinds over an earlier FeedTitleModel, each of the four values is compared by equals, and
 * only the changed ones are set on the binding. With any other previous model, all four are set,
 * and a variable missing from the layout throws. equals, hashCode, toString and the full bind all
 * walk the fields in the same order: title, user, dateString, clickListener.
 */
package app.epoxy;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.User;

public final class FeedTitleModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Only the chained setters run onMutation; direct writes to these public fields bypass that
     * check.
     */
    public View.OnClickListener clickListener;
    public String dateString;
    public String title;
    /**
     * Compared by User.equals, so whether an updated user triggers a rebind depends on how that
     * class defines equality.
     */
    public User user;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof FeedTitleModel)) {
            // Without a previous FeedTitleModel there is nothing to diff, so the full bind sets
            // all four variables in order.
            setDataBindingVariables(viewDataBinding);
            return;
        }
        FeedTitleModel feedTitleModel = (FeedTitleModel) previousModel;
        String str = this.title;
        // A change from null to a title, or the reverse, also counts as a difference.
        if (str != null ? !str.equals(feedTitleModel.title) : feedTitleModel.title != null) {
            viewDataBinding.setVariable(78, this.title);
        }
        User user2 = this.user;
        if (user2 != null ? !user2.equals(feedTitleModel.user) : feedTitleModel.user != null) {
            viewDataBinding.setVariable(81, this.user);
        }
        String str2 = this.dateString;
        if (str2 != null ? !str2.equals(feedTitleModel.dateString) : feedTitleModel.dateString != null) {
            viewDataBinding.setVariable(20, this.dateString);
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = feedTitleModel.clickListener;
        // Listeners are compared by equals, so a new lambda instance built on each pass is always
        // set again.
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            viewDataBinding.setVariable(16, this.clickListener);
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Throws if the hash at position i changed between add and bind, for example after a
        // setter was called on a bound model.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time so the pre- and post-bind checks can compare
        // against it.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedTitleModel)) {
            return false;
        }
        // super.equals compares the Epoxy base state, such as the id, before any field is checked.
        if (!super.equals(obj)) {
            return false;
        }
        FeedTitleModel feedTitleModel = (FeedTitleModel) obj;
        // The fields are compared null-safely in binding order, and the method returns false at
        // the first difference.
        feedTitleModel.getClass();
        String str = this.title;
        if (str != null ? !str.equals(feedTitleModel.title) : feedTitleModel.title != null) {
            return false;
        }
        User user2 = this.user;
        if (user2 != null ? !user2.equals(feedTitleModel.user) : feedTitleModel.user != null) {
            return false;
        }
        String str2 = this.dateString;
        if (str2 != null ? !str2.equals(feedTitleModel.dateString) : feedTitleModel.dateString != null) {
            return false;
        }
        View.OnClickListener onClickListener = this.clickListener;
        View.OnClickListener onClickListener2 = feedTitleModel.clickListener;
        if (onClickListener != null ? !onClickListener.equals(onClickListener2) : onClickListener2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.title;
        int i = 0;
        // Each nullable field adds its hash, or 0 when null, and the running total is multiplied
        // by 31 before the next field. With all four fields null, the result is the mixed base
        // hash times 31 times 31 times 31.
        int hashCode = (mixHash + (str != null ? str.hashCode() : 0)) * 31;
        User user2 = this.user;
        int hashCode2 = (hashCode + (user2 != null ? user2.hashCode() : 0)) * 31;
        String str2 = this.dateString;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            i = onClickListener.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        return "ItemFeedTitleBindingModel_{title=" + this.title + ", user=" + this.user + ", dateString=" + this.dateString + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Detaches the binding from its variables when the holder is unbound.
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout declares no such variable. Because the checks
        // are chained, the first missing variable throws, and the ones after it stay unset.
        if (!viewDataBinding.setVariable(78, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(81, this.user)) {
            throw new IllegalStateException("The attribute user was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(20, this.dateString)) {
            throw new IllegalStateException("The attribute dateString was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(16, this.clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_feed_title;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public final FeedTitleModel title(String title) {
        // Lets Epoxy check that the model is not changed after being added; each setter returns
        // this for chaining.
        onMutation();
        this.title = title;
        return this;
    }

    public final FeedTitleModel user(User user) {
        onMutation();
        this.user = user;
        return this;
    }

    public final FeedTitleModel dateString(String dateString) {
        onMutation();
        this.dateString = dateString;
        return this;
    }

    public final FeedTitleModel clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }
}
