/*
 * Epoxy model for one user-group row. It carries the item, its request status, the button flag and
 * two click listeners, and copies them into the row's data binding when bound. equals and hashCode
 * decide when Epoxy treats the row as changed, and the pre- and post-bind hooks check that the
 * model was not altered after it was added to a controller.
 */
package app.profile.group;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.View;

import androidx.databinding.ViewDataBinding;


import hashing.HashCodes;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus;

public final class UserGroupItemModel extends DataBindingEpoxyModel implements GeneratedModel {
    public View.OnClickListener actionButtonClickListener;
    /**
     * Defaults to enabled; the other fields stay null until set, and setDataBindingVariables
     * requires all of them.
     */
    public boolean buttonEnabled = true;
    public View.OnClickListener itemClickListener;
    public UserGroupItem item;
    public GroupRequestStatus requestStatus;

    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Epoxy compares the model's current hashCode with its hash at add time, so changing any
        // hashed field between addTo and bind fails here; i is the model position used in the
        // message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public final void handlePostBind(Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserGroupItemModel) || !super.equals(obj)) {
            return false;
        }
        UserGroupItemModel userGroupItemModel = (UserGroupItemModel) obj;
        UserGroupItem userGroupItem = this.item;
        // A null item equals only a null item; otherwise UserGroupItem.equals decides, and it
        // ignores the item's own buttonEnabled and requestStatus, so the model's separate copies
        // of those are what make a status change show as a change.
        if (userGroupItem != null ? !userGroupItem.equals(userGroupItemModel.item) : userGroupItemModel.item != null) {
            return false;
        }
        GroupRequestStatus requestStatus2 = this.requestStatus;
        if (requestStatus2 != null ? !requestStatus2.equals(userGroupItemModel.requestStatus) : userGroupItemModel.requestStatus != null) {
            return false;
        }
        if (this.buttonEnabled != userGroupItemModel.buttonEnabled) {
            return false;
        }
        // Listeners count only as set or unset, so giving a row a fresh listener instance does not
        // by itself mark it as changed.
        int i = 1;
        if ((this.itemClickListener == null ? 1 : 0) != (userGroupItemModel.itemClickListener == null ? 1 : 0)) {
            return false;
        }
        if (this.actionButtonClickListener == null) {
            i = 0;
        }
        // Here i is 1 when this model's action listener is set, matching the 1 the right side
        // yields when the other model's listener is set.
        if (i != (userGroupItemModel.actionButtonClickListener == null ? 0 : 1)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from the parent's hash; the fields below are then chained in the same order that
        // equals checks them.
        int hashCode = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        UserGroupItem userGroupItem = this.item;
        int i = 0;
        int hashCode2 = (hashCode + (userGroupItem != null ? userGroupItem.hashCode() : 0)) * 31;
        GroupRequestStatus requestStatus2 = this.requestStatus;
        if (requestStatus2 != null) {
            i = requestStatus2.hashCode();
        }
        // Each listener adds 1 when set and 0 when null, matching equals. With a parent-derived
        // start h and every field null or false, the chain gives h × 31^4.
        return ((((((hashCode2 + i) * 31) + (this.buttonEnabled ? 1 : 0)) * 31) + (this.itemClickListener != null ? 1 : 0)) * 31) + (this.actionButtonClickListener != null ? 1 : 0);
    }

    public final int getDefaultLayout() {
        return R.layout.item_user_group;
    }

    /**
     * Returns this model so the id call can chain in the controller.
     */
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public final String toString() {
        return "UserGroupItemModel_{item=" + this.item + ", requestStatus=" + this.requestStatus + ", buttonEnabled=" + this.buttonEnabled + ", itemClickListener=" + this.itemClickListener + ", actionButtonClickListener=" + this.actionButtonClickListener + "}" + super.toString();
    }

    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        // Releases the binding's listeners on its variables when Epoxy unbinds the holder.
        obj.getDataBinding().unbind();
    }

    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
        // Values are checked in the order item, requestStatus, itemClickListener,
        // actionButtonClickListener; the first null throws, and the variables set before it stay
        // on the binding.
        UserGroupItem userGroupItem = this.item;
        if (userGroupItem != null) {
            viewDataBinding.setVariable(36, userGroupItem);
            GroupRequestStatus requestStatus2 = this.requestStatus;
            if (requestStatus2 != null) {
                viewDataBinding.setVariable(62, requestStatus2);
                // buttonEnabled is boxed because setVariable takes an Object.
                viewDataBinding.setVariable(10, Boolean.valueOf(this.buttonEnabled));
                View.OnClickListener onClickListener = this.itemClickListener;
                if (onClickListener != null) {
                    viewDataBinding.setVariable(37, onClickListener);
                    View.OnClickListener onClickListener2 = this.actionButtonClickListener;
                    if (onClickListener2 != null) {
                        viewDataBinding.setVariable(1, onClickListener2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("actionButtonClickListener");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("itemClickListener");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("requestStatus");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }
}
