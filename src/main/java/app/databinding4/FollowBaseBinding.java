/*
 * Abstract binding holding a follow state, a label and a click listener, which the subclass binds
 * to its views.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FollowBaseBinding extends ViewDataBinding {
  public View.OnClickListener clickListener;

  public boolean following;

  public Object text;

  public FollowBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
