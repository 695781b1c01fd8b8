/*
 * Declares an abstract data-binding base that holds the toolbar view and a view model reference,
 * reserves three observable local fields in ViewDataBinding, and leaves the view model setter to a
 * concrete subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import jp.co.oblato.fenleno.auth.signup.externalservice.ExternalServiceSignupViewModel;

public abstract class ExternalServiceSignupBinding2 extends ViewDataBinding {
    public ExternalServiceSignupViewModel viewModel;
    public final MaterialToolbar toolbar;
    public ExternalServiceSignupBinding2(View _root, MaterialToolbar toolbar, Object _bindingComponent) {
        super(_bindingComponent, _root, 3);
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(ExternalServiceSignupViewModel viewModel);
}
