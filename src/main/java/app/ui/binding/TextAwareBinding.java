/*
 * Base binding holding an untyped label object and a click listener. It registers zero observed
 * fields, so subclasses rebind only when a variable is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextAwareBinding extends ViewDataBinding {
  public Object labelView;
  public View.OnClickListener clickListener;

  public TextAwareBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public TextAwareBinding(Object bindingComponent, View view, TextView labelView) {
    super(bindingComponent, view, 0);
    this.labelView = labelView;
  }
}
