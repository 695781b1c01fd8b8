/*
 * Binds one export option row: a filter preset supplies the icon and label resource ids, a
 * following flag shows or hides the checkmark, and a click listener goes on the container.
 * setVariable stores each value and raises its own dirty bit, and executeBindings later updates
 * only the views whose bits are set.
 */
package jalvevel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding4.FollowBaseBinding;
import app.movie.edit.FilterPreset;
import app.ui.binding2.ViewExtensions;

@SuppressWarnings("unchecked")
public final class ExportOptionBinding extends FollowBaseBinding {
  /**
   * Dirty bits are 0x1 for the preset, 0x2 for the following flag, 0x4 for the click listener and
   * 0x8 for full invalidation; all bits start set until the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout container;

  public final ImageView iconView;

  public final ImageView checkmarkView;

  public final TextView labelView;

  public ExportOptionBinding(final View _root, final DataBindingComponent _bindingComponent) {
    super(_bindingComponent, _root);
    // Four tagged views, no included layouts and no id-only views, so slots 0 to 3 hold the
    // container, icon, checkmark and label in that order.
    final Object[] bindings = ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.checkmarkView = (ImageView) bindings[2];
    this.checkmarkView.setTag(null);
    this.labelView = (TextView) bindings[3];
    this.labelView.setTag(null);
    setRootTag( _root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This overwrites rather than ORs, because bit 0x8 alone is enough: every view mask in
      // executeBindings (0x9, 0xa, 0xc) includes it.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // Returns false for any id other than the three handled ones, so the caller can tell that the
    // variable was not consumed.
    boolean variableSet = true;
    if (23 == variableId) {
      this.text = (FilterPreset) variable;
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(23);
      super.requestRebind();
    }
    else if (66 == variableId) {
      this.following = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 2L;
      }
      notifyPropertyChanged(66);
      super.requestRebind();
    }
    else if (24 == variableId) {
      this.clickListener = (android.view.View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 4L;
      }
      notifyPropertyChanged(24);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, so no change notification can mark this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared under the lock, so a setter running during this pass
    // sets fresh bits for the next rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final FilterPreset Text = (FilterPreset) this.text;
    final boolean Following = this.following;
    final android.view.View.OnClickListener ClickListener = this.clickListener;
    int TextImageResId = 0;
    int SquareboxSquareSwitch8Int8 = 0;
    int TextLabelResId = 0;

    if ((dirtyFlags & 0x9L) != 0) {
      // With a null preset, both ids stay 0 and are passed to the icon and the label as they are.
      if (Text != null) {
        // read Text.getImageResId()
        TextImageResId = Text.getImageResId();
        // read Text.getLabelResId()
        TextLabelResId = Text.getLabelResId();
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      if ((dirtyFlags & 0xaL) != 0) {
        if(Following) {
              dirtyFlags |= 0x20L;
        }
        else {
              dirtyFlags |= 0x10L;
        }
      }

      // read following ? View.VISIBLE : View.GONE
      SquareboxSquareSwitch8Int8 = Following ? View.VISIBLE : View.GONE;
    }
    // For example, setVariable(24, listener) leaves only bit 0x4. Since 0x4 & 0xc is nonzero while
    // 0x4 & 0x9 and 0x4 & 0xa are zero, only the listener is reapplied.
    if ((dirtyFlags & 0xcL) != 0) {
      this.container.setOnClickListener(ClickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      ViewExtensions.setImageResourceId(this.iconView, TextImageResId);
      this.labelView.setText(TextLabelResId);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.checkmarkView.setVisibility(SquareboxSquareSwitch8Int8);
    }
  }
}
