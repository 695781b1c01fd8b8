/*
 * Epoxy model for one badge row with a switch, bound through data binding to
 * item_badge_with_switch. Callers fill its public fields before adding it to a controller. Epoxy's
 * debug validation then checks that the model is not changed after being added or during bind,
 * using equals and hashCode over the same fields. setDataBindingVariables pushes every field into
 * the binding, and unbind releases it.
 */
package app.badges;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;

public final class BadgeSwitchModel extends DataBindingEpoxyModel implements GeneratedModel {
    public View.OnClickListener clickListener;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public String imageUrl;
    public boolean imageVisible;
    public String name;
    public boolean switchChecked;
    public boolean switchEnabled;

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Compares the current state with the one recorded when the model was added, and reports
        // any change before the bind at position i.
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
        // Registers the model with the controller's debug validation after the normal add, so
        // later changes to its fields can be detected.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BadgeSwitchModel)) {
            return false;
        }
        // Base model state is compared first; the badge fields below are compared only if it
        // matches.
        if (!super.equals(obj)) {
            return false;
        }
        BadgeSwitchModel model = (BadgeSwitchModel) obj;
        model.getClass();
        String str = this.name;
        if (str == null ? model.name != null : !str.equals(model.name)) {
            return false;
        }
        String str2 = this.imageUrl;
        if (str2 == null ? model.imageUrl != null : !str2.equals(model.imageUrl)) {
            return false;
        }
        if (this.imageVisible != model.imageVisible) {
            return false;
        }
        if (this.switchEnabled != model.switchEnabled) {
            return false;
        }
        if (this.switchChecked != model.switchChecked) {
            return false;
        }
        // Listeners are compared only by whether each one is set, not by identity, so replacing
        // one listener with another does not make two models differ.
        if ((this.clickListener == null) != (model.clickListener == null)) {
            return false;
        }
        return (this.checkedChangeListener == null) == (model.checkedChangeListener == null);
    }

    @Override
    public final int hashCode() {

        int result = super.hashCode();

        // Each of these five steps only multiplies by 31 and adds 0, so together they scale the
        // base hash without adding any field.
        result = result * 31;
        result = result + 0;


        result = result * 31;
        result = result + 0;


        result = result * 31;
        result = result + 0;


        result = result * 31;
        result = result + 0;


        result = result * 31;
        result = result + 0;



        int hash = result;

        int result2 = hash;
        String str = this.name;
        // name is added without a multiply of its own, so it lands in the same position as the
        // last zero step; a null string adds 0.
        hash = result2 + (str != null ? str.hashCode() : 0);
        int result3 = hash * 31;
        String str2 = this.imageUrl;
        hash = result3 + (str2 != null ? str2.hashCode() : 0);

        int result4 = (hash * 31) + (this.imageVisible ? 1 : 0);


        int result5 = (result4 * 31) + (this.switchEnabled ? 1 : 0);


        int result6 = (result5 * 31) + (this.switchChecked ? 1 : 0);

        int result7 = result6 * 31;
        // As in equals, each listener adds only 1 when present or 0 when absent, which keeps
        // hashCode consistent with equals.
        hash = result7 + (this.clickListener != null ? 1 : 0);
        int result8 = hash * 31;
        hash = result8 + (this.checkedChangeListener != null ? 1 : 0);
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BadgeSwitchModel_{name=");
        sb.append(this.name);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", imageVisible=");
        sb.append(this.imageVisible);
        sb.append(", switchEnabled=");
        sb.append(this.switchEnabled);
        sb.append(", switchChecked=");
        sb.append(this.switchChecked);
        sb.append(", clickListener=");
        sb.append(this.clickListener);
        sb.append(", checkedChangeListener=");
        sb.append(this.checkedChangeListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        obj.getDataBinding().unbind();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // name, clickListener and checkedChangeListener must be set before binding, because a null
        // one throws UninitializedPropertyAccessException; imageUrl may be null.
        String localVar = this.name;
        if (localVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
            throw null;
        }
        // The integers are binding variable ids; setVariable's boolean result, which tells whether
        // the layout accepted the id, is not checked here.
        binding.setVariable(52, localVar);
        binding.setVariable(34, this.imageUrl);
        binding.setVariable(35, this.imageVisible);
        binding.setVariable(74, this.switchEnabled);
        binding.setVariable(73, this.switchChecked);
        // clickListener is checked only after the earlier variables are set, so a missing listener
        // throws with those variables already applied to the binding.
        View.OnClickListener localVar2 = this.clickListener;
        if (localVar2 != null) {
            binding.setVariable(16, localVar2);
            CompoundButton.OnCheckedChangeListener localVar3 = this.checkedChangeListener;
            if (localVar3 != null) {
                binding.setVariable(13, localVar3);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("checkedChangeListener");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            throw null;
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_badge_with_switch;
    }

    @Override
    public final EpoxyModel id(long j) {
        // Returns this typed as EpoxyModel so calls can be chained while the base class records
        // the id.
        super.id(j);
        return this;
    }
}
