/*
 * Binds one settings row (a layout, an icon, a title and a switch) to seven variables with a
 * dirty-bit scheme. setVariable stores a value, sets that variable's bit and requests a rebind,
 * while invalidateAll sets bit 0x80 instead. executeBindings later takes and clears the bits and
 * updates only the views whose masks intersect them. Every method here reads and writes
 * mDirtyFlags inside synchronized(this).
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding2.ViewExtensions;

import com.google.android.material.materialswitch.MaterialSwitch;

@SuppressWarnings({"unchecked","rawtypes"})
public final class LiveItemBinding extends SettingsItemBinding {
  public final LinearLayout rootLayout;

  public final ImageView iconView;

  public final TextView titleView;

  public final MaterialSwitch switchView;

  // Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x80; bits
  // 0x1 to 0x40 belong to the seven variables in setVariable, and bit 0x80 forces a full rebind.
  public long mDirtyFlags = -1L;

  public LiveItemBinding(View root, DataBindingComponent bindingComponent) {
    super(bindingComponent, root);
    // Maps the inflated hierarchy into four slots; the casts below assume slot 0 is the root
    // LinearLayout, 1 the ImageView, 2 the TextView and 3 the MaterialSwitch.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.switchView = (MaterialSwitch) bindings[3];
    this.switchView.setTag(null);
    setRootTag(root);
    // Schedules the first full bind so every view receives its initial value.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every mask tested in executeBindings, so the next pass refreshes all
        // views no matter which variables were set.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True while a variable change or an invalidation has not yet been applied by
        // executeBindings.
        return mDirtyFlags != 0;
    }
  }

  // Variable ids are the values of the generated BR class.
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Each branch stores the value, ORs in that variable's bit, notifies observers of the id and
    // schedules a rebind; an unlisted id changes nothing and returns false. Example: id 52 with
    // "Sound" sets 0x4, so the next pass only calls setText on titleView.
    if (35 == variableId) {
      this.checked = (Boolean) variable;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(35);
      super.requestRebind();
    }
    else if (74 == variableId) {
      this.enabled = (Boolean) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(74);
      super.requestRebind();
    }
    else if (52 == variableId) {
      this.title = (String) variable;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(52);
      super.requestRebind();
    }
    else if (34 == variableId) {
      this.description = (String) variable;
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(34);
      super.requestRebind();
    }
    else if (16 == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(16);
      super.requestRebind();
    }
    else if (73 == variableId) {
      this.expanded = (Boolean) variable;
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(73);
      super.requestRebind();
    }
    else if (13 == variableId) {
      this.checkedListener = (CompoundButton.OnCheckedChangeListener) variable;
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(13);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never triggers a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and zeroing under the lock means a setVariable call arriving during binding
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean checked = this.checked;
    boolean enabled = this.enabled;
    java.lang.String title = this.title;
    java.lang.String description = this.description;
    android.view.View.OnClickListener clickListener = this.clickListener;
    boolean expanded = this.expanded;
    android.widget.CompoundButton.OnCheckedChangeListener checkedListener = this.checkedListener;
    int iconVisibility = 0;

    // Mask 0x81 means checked changed or a full rebind is due; checked true shows the icon and
    // false hides it with GONE, e.g. checked=false gives GONE.
    if ((dirtyFlags & 0x81L) != 0) {
        if ((dirtyFlags & 0x81L) != 0) {
            if (checked) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }

        // read checked ? View.VISIBLE : View.GONE
        iconVisibility = ((checked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x81L) != 0) {
        this.iconView.setVisibility(iconVisibility);
    }
    if ((dirtyFlags & 0x90L) != 0) {
        // The click listener goes on the whole row, not on the switch.
        this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x88L) != 0) {
        // The icon image is loaded from the description string through
        // ViewExtensions.loadImageUrl.
        ViewExtensions.loadImageUrl(this.iconView, description);
    }
    if ((dirtyFlags & 0x84L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
        // The switch's checked state comes from expanded, while checked only drives icon
        // visibility.
        CompoundButtonBindingAdapter.setChecked(this.switchView, expanded);
    }
    if ((dirtyFlags & 0x82L) != 0) {
        this.switchView.setEnabled(enabled);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        // Only the change listener is attached; the null inverse listener means no two-way binding
        // writes the switch state back.
        CompoundButtonBindingAdapter.setListeners(this.switchView, checkedListener, (androidx.databinding.InverseBindingListener)null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): checked
      flag 1 (0x2L): enabled
      flag 2 (0x4L): title
      flag 3 (0x8L): description
      flag 4 (0x10L): clickListener
      flag 5 (0x20L): expanded
      flag 6 (0x40L): checkedListener
      flag 7 (0x80L): null
      flag 8 (0x100L): android.view.View.GONE
      flag 9 (0x200L): android.view.View.VISIBLE
    flag mapping end*/
}
