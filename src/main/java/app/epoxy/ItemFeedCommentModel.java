/*
 * Epoxy model that binds a comment's text into the epoxy_item_feed_comment layout as variable 18.
 * The content string takes part in equals and hashCode, and the content setter reports the change
 * to Epoxy before writing the field.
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

public final class ItemFeedCommentModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Compared with String.equals, so two models holding the same text are equal even if the
     * strings are different objects.
     */
    public String content;

    /**
     * Sets the variable only when the text has changed from the previously bound model of this
     * class; for example, going from a comment to the same comment skips the call. Any other
     * previous model class gets the full bind.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ItemFeedCommentModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemFeedCommentModel itemFeedCommentModel = (ItemFeedCommentModel) previousModel;
        String str2 = this.content;
        String str3 = itemFeedCommentModel.content;
        if (str2 != null) {
            if (str2.equals(str3)) {
                return;
            }
        } else if (str3 == null) {
            return;
        }
        viewDataBinding.setVariable(18, this.content);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        // Checks again after binding, so code that changes the model during the bind is caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_feed_comment;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // The full bind raises IllegalStateException when the layout has no variable 18 and
        // setVariable returns false.
        if (!viewDataBinding.setVariable(18, this.content)) {
            throw new IllegalStateException("The attribute content was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ItemFeedCommentBindingModel_{content=");
        builder.append(this.content);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemFeedCommentModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemFeedCommentModel itemFeedCommentModel = (ItemFeedCommentModel) obj;
        String str = this.content;
        String str2 = itemFeedCommentModel.content;
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        int i = 0;
        int mixHash = AppUtils.mixHash(hashCode, 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.content;
        // A null comment contributes 0, which matches equals, where two null contents are equal.
        if (str != null) {
            i = str.hashCode();
        }
        return mixHash + i;
    }

    public final ItemFeedCommentModel content(String content) {
        // onMutation runs before the write so that Epoxy can reject a change to a model that is
        // already added to a controller under debug validation.
        onMutation();
        this.content = content;
        return this;
    }
}
