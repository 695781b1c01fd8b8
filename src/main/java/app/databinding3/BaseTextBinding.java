/*
 * Abstract base that exposes a public text variable for subclasses to bind. The zero passed up
 * reserves no observed-field slots.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {

  public String text;

  public BaseTextBinding(Object component, View view) {
    super(component, view, 0);
  }
}
