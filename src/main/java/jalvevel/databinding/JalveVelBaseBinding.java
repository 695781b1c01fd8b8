/*
 * Abstract binding base that holds the filter player view and the view model field, and tells
 * ViewDataBinding to reserve five observable local-field slots for the concrete subclass.
 */
package jalvevel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.jalvevel.JalveVelViewModel;
import jp.co.oblato.fenleno.jalvevel.player.FilterPlayerView;

@SuppressWarnings("unchecked")
public abstract class JalveVelBaseBinding extends ViewDataBinding {
  public final FilterPlayerView playerView;
  public JalveVelViewModel mViewModel;

  public JalveVelBaseBinding(final Object _bindingComponent, final View _root,
      final FilterPlayerView playerView) {
    super(_bindingComponent, _root, 5);
    this.playerView = playerView;
  }

  public abstract void setViewModel(final JalveVelViewModel viewModel);
}
