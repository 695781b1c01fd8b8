/*
 * Describes one visual-effect list item for Epoxy, whose six public values data binding pushes
 * into the epoxy_item_visual_effect layout. On a rebind from an earlier model of this type, only
 * the values that differ are set. Otherwise all six are set, and a missing layout variable throws.
 * equals and hashCode cover the same six fields on top of the base model, and the bind and add
 * hooks check that the model is not mutated after being added.
 */
package app.sing;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;

import jp.co.oblato.fenleno.R;

public final class ItemVisualEffectModel extends DataBindingEpoxyModel implements
        GeneratedModel {

    /**
     * Compared with equals rather than identity, so a new listener that is not equal to the old
     * one counts as a change and is rebound.
     */
    public View.OnClickListener effectClickListener;

    public int imageResId;

    public int labelResId;

    public boolean selected;

    public boolean loading;

    public int progress;

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_visual_effect;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel prevEpoxyModel) {
        // A null or differently typed previous model gives nothing to diff against, so every
        // variable is set.
        if (!(prevEpoxyModel instanceof ItemVisualEffectModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ItemVisualEffectModel that = (ItemVisualEffectModel) prevEpoxyModel;
        if (effectClickListener != null ? !effectClickListener.equals(that.effectClickListener) : that.effectClickListener != null) {
            // Each field uses the same binding id here and in the full bind below; a new field
            // must go into both methods, equals and hashCode, with one shared id.
            viewDataBinding.setVariable(22, effectClickListener);
        }
        if (imageResId != that.imageResId) {
            viewDataBinding.setVariable(33, imageResId);
        }
        if (labelResId != that.labelResId) {
            viewDataBinding.setVariable(39, labelResId);
        }
        if (selected != that.selected) {
            viewDataBinding.setVariable(66, selected);
        }
        if (loading != that.loading) {
            viewDataBinding.setVariable(46, loading);
        }
        if (progress != that.progress) {
            viewDataBinding.setVariable(57, progress);
        }
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder view) {
        view.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout's binding has no variable with that id, so a
        // model and layout mismatch surfaces as an IllegalStateException on the first bind instead
        // of a blank view.
        if (!viewDataBinding.setVariable(22, effectClickListener)) {
            throw new IllegalStateException("The attribute effectClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(33, imageResId)) {
            throw new IllegalStateException("The attribute imageResId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(39, labelResId)) {
            throw new IllegalStateException("The attribute labelResId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(66, selected)) {
            throw new IllegalStateException("The attribute selected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(46, loading)) {
            throw new IllegalStateException("The attribute loading was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(57, progress)) {
            throw new IllegalStateException("The attribute progress was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        // Fails with this message if the model's state differs from what was recorded when it was
        // added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object holder, int position) {
        // Same check after binding, catching a bind step that mutates the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Adds the model to the controller first, then records it for the checks in handlePreBind
        // and handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object varName) {
        if (varName == this) {
            return true;
        }
        if (!(varName instanceof ItemVisualEffectModel)) {
            return false;
        }
        // The base comparison covers what EpoxyModel itself holds, such as the id, so items with
        // equal fields but different ids stay distinct.
        if (!super.equals(varName)) {
            return false;
        }
        ItemVisualEffectModel that = (ItemVisualEffectModel) varName;
        // Null-safe: two null listeners are equal, and a null listener never equals a non-null
        // one.
        if (effectClickListener != null ? !effectClickListener.equals(that.effectClickListener) : that.effectClickListener != null) {
            return false;
        }
        if (imageResId != that.imageResId) {
            return false;
        }
        if (labelResId != that.labelResId) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        if (loading != that.loading) {
            return false;
        }
        if (progress != that.progress) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the base hash before the bound fields are added
        int result = hashing.HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Every field compared in equals feeds the hash. Example: with r the value after this
        // line, imageResId 0, labelResId 0, selected true, loading false and progress 40, the
        // result is 28629151*r + 1001, with int overflow wrapping.
        result = result + (effectClickListener != null ? effectClickListener.hashCode() : 0);
        result = 31 * result + (imageResId != 0 ? imageResId : 0);
        result = 31 * result + (labelResId != 0 ? labelResId : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (loading ? 1 : 0);
        result = 31 * result + (progress != 0 ? progress : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ItemVisualEffectBindingModel_{"
                + "effectClickListener=" + effectClickListener
                + ", imageResId=" + imageResId
                + ", labelResId=" + labelResId
                + ", selected=" + selected
                + ", loading=" + loading
                + ", progress=" + progress
                + "}"
                + super.toString();
    }

}
