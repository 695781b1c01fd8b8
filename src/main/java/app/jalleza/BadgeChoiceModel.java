/*
 * Epoxy model for a selectable badge row that passes a PrivateBadge, its selected flag and two
 * wrapped listeners into the row's data binding. A controller sets the public fields and then adds
 * the model. addTo records its state, and the pre- and post-bind hooks check that state again, so
 * the fields must not change after adding. Equality and hash treat the listeners only as present
 * or absent.
 */
package app.jalleza;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.PrivateBadge;

/**
 * Data binding model for the item_badge_with_radio_button layout.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public final class BadgeChoiceModel extends DataBindingEpoxyModel implements GeneratedModel {
	
	// badge, clickListener and checkedChangeListener must be set before binding, because a null
	// one makes setDataBindingVariables throw an uninitialized-property exception; selected
	// defaults to false.
	public PrivateBadge badge;
	public boolean selected;
	public WrappedEpoxyModelClickListener clickListener;
	public WrappedEpoxyModelCheckedChangeListener checkedChangeListener;

	@Override
	public final EpoxyModel id(long id) {
		// Stores the id through the superclass and returns this model so setup calls can be
		// chained.
		super.id(id);
		return this;
	}

	@Override
	public final void setDataBindingVariables(ViewDataBinding binding) {
		Intrinsics.checkNotNullParameter(binding, "binding");
		PrivateBadge badge = this.badge;
		if (badge == null) {
			Intrinsics.throwUninitializedPropertyAccessException("badge");
			throw null;
		}
		// Each value goes under a fixed binding variable id, which has to match the variable the
		// layout declares.
		binding.setVariable(7, badge);
		binding.setVariable(66, selected);
		WrappedEpoxyModelClickListener clickListener = this.clickListener;
		if (clickListener == null) {
			Intrinsics.throwUninitializedPropertyAccessException("clickListener");
			throw null;
		}
		binding.setVariable(16, clickListener);
		WrappedEpoxyModelCheckedChangeListener checkedChangeListener = this.checkedChangeListener;
		if (checkedChangeListener == null) {
			Intrinsics.throwUninitializedPropertyAccessException("checkedChangeListener");
			throw null;
		}
		binding.setVariable(13, checkedChangeListener);
	}

	@Override
	public final void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
		DataBindingEpoxyModel.DataBindingHolder holder = object;
		holder.getDataBinding().unbind();
	}

	@Override
	public final void addTo(EpoxyController collector) {
		super.addTo(collector);
		// Records the model's state at add time so handlePreBind and handlePostBind can compare
		// against it.
		addWithDebugValidation(collector);
	}

	@Override
	public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
		DataBindingEpoxyModel.DataBindingHolder viewHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
		// Compares the model's current state with the one recorded when it was added and throws on
		// any difference.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public final void handlePostBind(Object holder, int position) {
		DataBindingEpoxyModel.DataBindingHolder viewHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
		// Runs the same check after binding, so setDataBindingVariables must not modify the model.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public final int getDefaultLayout() {
		return R.layout.item_badge_with_radio_button;
	}

	@Override
	public final String toString() {
		return "BadgeChoiceModel_{"
			+ "badge="
			+ badge
			+ ", selected="
			+ selected
			+ ", clickListener="
			+ clickListener
			+ ", checkedChangeListener="
			+ checkedChangeListener
			+ "}"
			+ super.toString();
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof BadgeChoiceModel)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		BadgeChoiceModel model = (BadgeChoiceModel) o;
		if (this.badge != null ? !this.badge.equals(model.badge) : model.badge != null) {
			return false;
		}
		if (this.selected != model.selected) {
			return false;
		}
		// Listeners count only as set or unset, so replacing one listener with another leaves the
		// models equal and Epoxy sees no change to rebind.
		if ((this.clickListener == null) != (model.clickListener == null)) {
			return false;
		}
		if ((this.checkedChangeListener == null) != (model.checkedChangeListener == null)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Starts from the superclass hash and mixes in four constant zero terms. It then adds the
		// fields the way equals compares them: badge by value, selected as 1 or 0, and each
		// listener as 1 when present.
		int result = super.hashCode();
		result = 31 * result + 0;
		result = 31 * result + 0;
		result = 31 * result + 0;
		result = 31 * result + 0;
		result = 31 * result + (badge != null ? badge.hashCode() : 0);
		result = 31 * result + (selected ? 1 : 0);
		result = 31 * result + (clickListener != null ? 1 : 0);
		result = 31 * result + (checkedChangeListener != null ? 1 : 0);
		return result;
	}
}
