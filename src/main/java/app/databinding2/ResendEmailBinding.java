/*
 * Base binding for a resend-email screen, exposing its fragment and view model fields for
 * subclasses to fill through the setters.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.auth.resend.ResendEmailFragment;
import jp.co.oblato.fenleno.auth.resend.ResendEmailViewModel;

public abstract class ResendEmailBinding extends ViewDataBinding {
    public ResendEmailFragment fragment;
    public ResendEmailViewModel viewModel;

    public abstract void setFragment(final ResendEmailFragment fragment);

    public abstract void setViewModel(final ResendEmailViewModel viewModel);

    public ResendEmailBinding(final Object o, final View view) {
        // The 4 reserves four local observer slots in ViewDataBinding for this layout.
        super(o, view, 4);
    }
}
