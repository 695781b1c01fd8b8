/*
 * Abstract binding base holding a click listener and a load state for a subclass to bind; it
 * declares no views and observes no fields.
 */
package app.binding.user;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.data.entity.LoadState;

public abstract class LoadStateClickBindingBase extends ViewDataBinding {
  public View.OnClickListener clickListener;
  public LoadState loadState;

  public LoadStateClickBindingBase(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
