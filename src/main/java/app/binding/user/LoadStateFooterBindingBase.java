/*
 * Abstract binding base holding a message resource id, a retry listener and a load state that
 * subclasses read when binding views.
 */
package app.binding.user;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.data.entity.LoadState;

public abstract class LoadStateFooterBindingBase extends ViewDataBinding {
  public int messageResId;
  public View.OnClickListener retryClickListener;
  public LoadState loadState;

  public LoadStateFooterBindingBase(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
