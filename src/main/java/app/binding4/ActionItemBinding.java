/*
 * Binds a row holding a text label and a material button to three variables: a listener for the
 * label, a listener for the button, and a following flag that shows or hides the button.
 * setVariable stores a value, sets that variable's bit in dirtyFlags and requests a rebind.
 * executeBindings later takes the bits and updates only the views they cover. invalidateAll sets a
 * separate full-refresh bit that every update covers, which is how the constructor forces the
 * first complete pass.
 */
package app.binding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding4.FollowBaseBinding;

public final class ActionItemBinding extends FollowBaseBinding {

    //region Fields
    public long dirtyFlags = -1L;
    public final android.widget.TextView label;
    public final com.google.android.material.button.MaterialButton actionButton;
    //endregion

    //region Constructor

    public ActionItemBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);

        // mapBindings returns a 3-slot array in layout order: slot 0 the root LinearLayout, 1 the
        // label, 2 the button. The casts below rely on that order.
        final Object[] viewsToBind = mapBindings(bindingComponent, root, 3, (androidx.databinding.ViewDataBinding.IncludedLayouts) null, null);
        //Mapping additional views

        final android.widget.LinearLayout linearLayoutView0 = (android.widget.LinearLayout) viewsToBind[0];
        // Each mapped view's tag is reset to null once found, here and for label and actionButton.
        linearLayoutView0.setTag(null);

        //Assigning views
        this.label = (android.widget.TextView) viewsToBind[1];
        this.label.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) viewsToBind[2];
        this.actionButton.setTag(null);

        //Setting variables and rooting the view
        setRootTag(root);

        //Invalidating all
        invalidateAll();
    }
    //endregion

    @Override
    public final void executeBindings() {

        //region Setting Data
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setVariable that runs during this pass leaves
        // its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each update below tests a mask pairing one variable's bit with 0x8: 0xa for the label
        // listener, 0x9 for the button listener, 0xc for the button's visibility.
        android.view.View.OnClickListener text = (android.view.View.OnClickListener) this.text;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean following = this.following;
        int followingInt8Int0 = 0;
        if ((dirtyFlags & 0xcL) != 0) {

            if((dirtyFlags & 0xcL) != 0) {
                if(following) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so following=false hides actionButton and
            // following=true shows it.
            if (!following) {
                followingInt8Int0 = 8;
            }
        }
        //endregion

        //region Updating Views
        if ((dirtyFlags & 0xaL) != 0) {
            // View an event of label.setOnClickListener(clickListener)
                this.label.setOnClickListener(clickListener);
            }        if ((dirtyFlags & 0x9L) != 0) {
            // View an event of actionButton.setOnClickListener(text)
                this.actionButton.setOnClickListener(text);
            }        if ((dirtyFlags & 0xcL) != 0) {
            // View is changed of following
                this.actionButton.setVisibility(followingInt8Int0);
            }        //endregion
    }

    //region Internal
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x8 alone is in every update mask.
            dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 68, 86 and 69 change nothing and return false, telling the caller this
        // layout has no such variable.
        if (68 == variableId) {
            this.text = (android.view.View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(68);
            super.requestRebind();
        } else if (86 == variableId) {
            this.clickListener = (android.view.View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
        } else if (69 == variableId) {
            this.following = (java.lang.Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(69);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    //endregion

    //region Properties
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation here, so no field change is ever handled.
        return false;
    }
    //endregion
}
