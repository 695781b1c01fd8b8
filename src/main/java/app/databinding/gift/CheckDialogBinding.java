/*
 * Abstract binding for a dialog layout that exposes its check box and close button as final
 * fields, set by the subclass constructor; it passes zero local observable slots to the base
 * class.
 */
package app.databinding.gift;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckDialogBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final MaterialCheckBox checkBox;

  public final MaterialButton closeButton;

  public CheckDialogBinding(Object _bindingComponent, View _root, MaterialCheckBox checkBox,
      MaterialButton closeButton) {
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.closeButton = closeButton;
  }
}
