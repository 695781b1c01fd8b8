/*
 * Shows a badge as an image and a name in a LinearLayout row. setVariable (id 7) stores the Badge
 * and sets bit 1, and invalidateAll sets bit 2. When either bit is set, executeBindings reads the
 * image URL and the name. It hides the image when there is no URL, passes the URL to
 * ViewExtensions.loadImageUrl and puts the name in the text view.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding2.ViewExtensions;
import item.ItemBinding;
import jp.co.oblato.fenleno.data.entity.response.Badge;

public final class BadgeBinding extends ItemBinding {

  /**
   * Starts with every bit set, and invalidateAll in the constructor replaces it with bit 2.
   */
  public long dirtyFlags = -1L;

  public final ImageView badgeImage;

  public final TextView badgeName;

  public BadgeBinding(View view, DataBindingComponent component) {
    super(component, view);
    Object[] visited = ViewDataBinding.mapBindings(component, view, 3, null, null);
    ((LinearLayout) visited[0]).setTag(null);
    this.badgeImage = ((ImageView) visited[1]);
    this.badgeImage.setTag(null);
    this.badgeName = ((TextView) visited[2]);
    this.badgeName.setTag(null);
    this.setRootTag(view);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Badge value = (Badge) this.value;
    // Despite its name, this is true when a Badge is present. With no Badge, both the URL and the
    // name stay null.
    boolean valueNull = value != null;
    java.lang.String valueGetName = null;
    java.lang.String valueGetImageUrl = null;
    int valueGetImageUrlNullViewGONEViewVISIBLE = 0;
    if((dirtyFlags & 3L) != 0) {
      if(valueNull) {
        // read value.getImageUrl()
        valueGetImageUrl = value.getImageUrl();
        // read value.getName()
        valueGetName = value.getName();
      }
      // True when the URL is non-null. For example, a Badge with a null image URL gives false, so
      // the image becomes GONE while the name still shows.
      boolean valueGetImageUrlNull = valueGetImageUrl != null;
      if((dirtyFlags & 3L) != 0) {
        if(valueGetImageUrlNull) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }
      valueGetImageUrlNullViewGONEViewVISIBLE = valueGetImageUrlNull ? View.VISIBLE : View.GONE;
    }
    if((dirtyFlags & 3L) != 0) {
      this.badgeImage.setVisibility(valueGetImageUrlNullViewGONEViewVISIBLE);
      // The URL is passed even when it is null and the image is hidden.
      ViewExtensions.loadImageUrl(this.badgeImage, valueGetImageUrl);
      TextViewBindingAdapter.setText(this.badgeName, valueGetName);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    // Variable id 7 is the only one handled. A non-Badge value fails the cast with
    // ClassCastException, while null is stored as is.
    if (7 == variableId) {
      this.value = (Badge) value;
      synchronized (this) {
        this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(7);
      this.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
