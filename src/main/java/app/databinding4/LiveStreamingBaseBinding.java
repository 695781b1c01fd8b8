/*
 * Abstract binding holding a label string and a click listener, which the subclass applies to its
 * views.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LiveStreamingBaseBinding extends ViewDataBinding {
  public View.OnClickListener clickListener;

  public String text;

  public LiveStreamingBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
