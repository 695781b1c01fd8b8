/*
 * Abstract base for a profile menu binding that holds a ProfileMenuViewModel, with setViewModel
 * left to subclasses. The 1 passed to the base constructor reserves one observed-field slot.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.profile.dialog.ProfileMenuViewModel;

public abstract class ProfileMenuBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public ProfileMenuViewModel viewModel;

  public ProfileMenuBinding(Object component, View view) {
    super(component, view, 1);
  }

  public abstract void setViewModel(final ProfileMenuViewModel viewModel);
}
