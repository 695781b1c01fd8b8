package app.epoxy;

import androidx.databinding.ViewDataBinding;

import agreeterms.ui.AppUtils;
import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.u_2;
import jp.co.oblato.fenleno.R;

/**
 * Model for the epoxy_item_feed_reply_comment_from_me layout. Its only field is content, and
 * equals, hashCode, A and z all depend on that one field.
 */
public final class FeedReplyCommentFromMeModel extends u_2 implements s0 {
    public String content;

    @Override
    public final void A(ViewDataBinding viewDataBinding, k0_2 previousModel) {
        // A previous model of another class cannot be diffed, so content is bound through z, which
        // also checks that the layout declares it.
        if (!(previousModel instanceof FeedReplyCommentFromMeModel)) {
            z(viewDataBinding);
            return;
        }
        String str = this.content;
        String str2 = ((FeedReplyCommentFromMeModel) previousModel).content;
        // content is set again only when it differs by value from the previous model. Null on both
        // sides skips the rebind.
        if (str != null ? !str.equals(str2) : str2 != null) {
            viewDataBinding.setVariable(18, this.content);
        }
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

    @Override
    public final void c(d0_2 controller) {
        controller.addInternal(this);
        d(controller);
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
        // The hash is mixHash plus hash(content), where null adds 0. For example, content "a" adds
        // 97 to mixHash.
        return mixHash + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ItemFeedReplyCommentFromMeBindingModel_{content=" + this.content + "}" + super.toString();
    }

    @Override
    public final void u(Object obj) {
        ((t_2) obj).a.unbind();
    }

    @Override
    public final void z(ViewDataBinding viewDataBinding) {
        // Throws when the layout declares no content variable rather than leaving the text
        // unbound.
        if (!viewDataBinding.setVariable(18, this.content)) {
            throw new IllegalStateException("The attribute content was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int j() {
        return R.layout.epoxy_item_feed_reply_comment_from_me;
    }

    @Override
    public final k0_2 m(long j) {
        super.m(j);
        return this;
    }
}
