/*
 * Epoxy model that shows a single content string in the epoxy_item_feed_reply_comment_from_me
 * layout through data binding. The content setter calls onMutation before storing the value. After
 * addTo, Epoxy uses equals and hashCode over content plus the base state to decide whether a
 * rebind is needed, and the two-argument bind resets content only when its text differs.
 */
package app.epoxy;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import androidx.databinding.ViewDataBinding;

import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.R;

public final class FeedReplyCommentFromMeModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * May be null; the comparisons and the hash treat null as its own value, and null is passed
     * unchanged to the binding.
     */
    public String content;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof FeedReplyCommentFromMeModel)) {
            // A previous model of another type forces the full bind, which checks that the layout
            // has the variable.
            setDataBindingVariables(viewDataBinding);
            return;
        }
        String str = this.content;
        String str2 = ((FeedReplyCommentFromMeModel) previousModel).content;
        // Strings are compared by value, so the same text in a new String object does not trigger
        // a rebind, while a change from "a" to null does.
        if (str != null ? !str.equals(str2) : str2 != null) {
            viewDataBinding.setVariable(18, this.content);
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Throws if the hash at position i changed between add and bind.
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
        // Records the state at add time for the bind-time checks.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedReplyCommentFromMeModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            // super.equals compares the Epoxy base state, such as the id, first.
            return false;
        }
        String str = this.content;
        String str2 = ((FeedReplyCommentFromMeModel) obj).content;
        if (str != null ? !str.equals(str2) : str2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.content;
        // For content "a" the string hash is 97, so the result is the mixed base hash plus 97;
        // null content adds 0.
        return mixHash + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemFeedReplyCommentFromMeBindingModel_{content=" + this.content + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout has no such variable, and that case becomes an
        // exception.
        if (!viewDataBinding.setVariable(18, this.content)) {
            throw new IllegalStateException("The attribute content was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_feed_reply_comment_from_me;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public final FeedReplyCommentFromMeModel content(String content) {
        // Lets Epoxy check that the model is not changed after being added; the method returns
        // this for chaining.
        onMutation();
        this.content = content;
        return this;
    }
}
