/*
 * Epoxy model that binds two strings, replyContent and content, into the
 * epoxy_item_feed_reply_comment layout. The values go in through the chained setters, which call
 * onMutation, before addTo registers the model. On a rebind, each string is compared with the
 * previous model's, and only the ones that differ are set. equals, hashCode, toString and the full
 * bind all visit the fields in the same order: replyContent, then content.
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

public final class FeedReplyCommentModel extends DataBindingEpoxyModel implements GeneratedModel {
    public String content;
    /**
     * Writing either public field directly skips the onMutation check that the setters perform.
     */
    public String replyContent;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof FeedReplyCommentModel)) {
            // A previous model of another type gives nothing to diff against, so both variables
            // are set.
            setDataBindingVariables(viewDataBinding);
            return;
        }
        FeedReplyCommentModel feedReplyCommentModel = (FeedReplyCommentModel) previousModel;
        String str = this.replyContent;
        // Each field is checked on its own, so changing only content leaves the replyContent
        // variable untouched.
        if (str != null ? !str.equals(feedReplyCommentModel.replyContent) : feedReplyCommentModel.replyContent != null) {
            viewDataBinding.setVariable(60, this.replyContent);
        }
        String str2 = this.content;
        String str3 = feedReplyCommentModel.content;
        if (str2 != null ? !str2.equals(str3) : str3 != null) {
            viewDataBinding.setVariable(18, this.content);
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Throws if the hash at position i differs from the one recorded when the model was added.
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
        // Records the state at add time so the bind-time checks can detect later changes.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedReplyCommentModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FeedReplyCommentModel feedReplyCommentModel = (FeedReplyCommentModel) obj;
        feedReplyCommentModel.getClass();
        String str = this.replyContent;
        // Each string is compared null-safely; two nulls count as equal.
        if (str != null ? !str.equals(feedReplyCommentModel.replyContent) : feedReplyCommentModel.replyContent != null) {
            return false;
        }
        String str2 = this.content;
        String str3 = feedReplyCommentModel.content;
        if (str2 != null ? !str2.equals(str3) : str3 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int mixHash = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.replyContent;
        int i = 0;
        // replyContent is folded in with a times-31 step before content is added, so swapping the
        // two strings usually changes the hash. For example, replyContent "a" and content "b" give
        // (m + 97) * 31 + 98, where m is the mixed base hash.
        int hashCode = (mixHash + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.content;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "ItemFeedReplyCommentBindingModel_{replyContent=" + this.replyContent + ", content=" + this.content + "}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Detaches the binding from its variables when the holder is unbound.
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Order matters here: if the layout lacks replyContent, the exception is thrown and
        // content is never set.
        if (!viewDataBinding.setVariable(60, this.replyContent)) {
            throw new IllegalStateException("The attribute replyContent was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(18, this.content)) {
            throw new IllegalStateException("The attribute content was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_feed_reply_comment;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public final FeedReplyCommentModel content(String content) {
        // Lets Epoxy check that the model is not changed after being added; both setters return
        // this for chaining.
        onMutation();
        this.content = content;
        return this;
    }

    public final FeedReplyCommentModel replyContent(String replyContent) {
        onMutation();
        this.replyContent = replyContent;
        return this;
    }
}
