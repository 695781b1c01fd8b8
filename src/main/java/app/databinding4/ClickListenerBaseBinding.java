/*
 * Abstract binding holding one click listener variable, which the subclass applies to its views.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickListenerBaseBinding extends ViewDataBinding {
  public View.OnClickListener clickListener;

  public ClickListenerBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
