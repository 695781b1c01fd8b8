/*
 * Base data binding for a screen with a text input and a toolbar, holding the WelriVikViewModel
 * that the implementing subclass binds from.
 */
package app.welrivik.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import jp.co.oblato.fenleno.elreria.share.WelriVikViewModel;

public abstract class WelriVikBinding extends ViewDataBinding {
  public final EditText textInput;

  public final MaterialToolbar toolbar;

  public WelriVikViewModel viewModel;

  public WelriVikBinding(Object component, View root, EditText textInput,
      MaterialToolbar toolbar) {
    // The 4 is the number of observed local fields, matching the four LiveData registration slots,
    // 0 to 3, that the subclass uses.
    super(component, root, 4);
    this.textInput = textInput;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(WelriVikViewModel viewModel);
}
