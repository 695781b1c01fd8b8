/*
 * Transparent-themed gift confirmation dialog with a checkbox and a close button. The view is
 * inflated through data binding, the binding is kept in a field from onCreateView until
 * onDestroyView, and the checkbox starts checked. If the dialog is dismissed with the box still
 * ticked, a ClearPreferencesAction is launched on the application-wide coroutine scope with an
 * ExceptionLogger handler. Because of that scope, the work is not tied to this fragment's
 * lifecycle.
 */
package app.gift;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.coroutine.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import app.databinding.gift.CheckDialogBinding;

import app.di2.ExceptionLogger;

import app.preferences.PreferencesRepository;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;

@StabilityInferred(parameters = 0)
public final class GiftConfirmationDialogFragment extends InjectableDialogFragment {
    public static final int STABILITY_PARAMS = 0;
    /**
     * Must be set before the dialog is dismissed with the box checked; otherwise onDismiss throws
     * an uninitialized-property exception.
     */
    public CoroutineScope applicationScope;
    /**
     * Non-null only from onCreateView until onDestroyView, which is why every read of it
     * null-checks first.
     */
    public CheckDialogBinding binding;
    public PreferencesRepository giftRepository;

    @Override
    public final int getTheme() {
        return R.style.ThemeOverlay_Fenleno_Dialog_Transparent;
    }

    @Override
    public final void onDestroyView() {
        // Clears the binding before calling super so the destroyed view hierarchy is no longer
        // referenced from this fragment.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View closeButton;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int bindingStability = CheckDialogBinding.DEFAULT_VALUE;
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        CheckDialogBinding inflatedBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_gift_confirmation, viewGroup, false, DataBindingUtil.getDefaultComponent());
        this.binding = inflatedBinding;
        View view = null;
        MaterialCheckBox checkBox = inflatedBinding != null ? inflatedBinding.checkBox : null;
        if (checkBox != null) {
            // Starts checked, so dismissing without touching the box still launches the clearing
            // action.
            checkBox.setChecked(true);
        }
        CheckDialogBinding checkDialogBinding = this.binding;
        if (checkDialogBinding != null && (closeButton = checkDialogBinding.closeButton) != null) {
            // The close button dismisses the dialog.
            closeButton.setOnClickListener(clicked -> dismiss());
        }
        CheckDialogBinding currentBinding = this.binding;
        if (currentBinding != null) {
            view = currentBinding.getRoot();
        }
        // Returns null when inflation produced no binding.
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MaterialCheckBox checkBox;
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        CheckDialogBinding checkDialogBinding = this.binding;
        // A missing binding or checkbox counts as unchecked, so nothing is launched in that case.
        boolean checked = (checkDialogBinding == null || (checkBox = checkDialogBinding.checkBox) == null) ? false : checkBox.isChecked();
        if (checked) {
            CoroutineScope coroutineScope = this.applicationScope;
            if (coroutineScope != null) {
                // Launching on the application scope rather than a lifecycle scope lets the action
                // keep running after this dialog and fragment are gone.
                CoroutineLauncher.launch$default(coroutineScope, new ExceptionLogger(12), null, new ClearPreferencesAction(this, null), 2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("applicationScope");
                throw null;
            }
        }
        // super.onDismiss comes last, so the checkbox state above is read while the binding is
        // still available.
        super.onDismiss(dialogInterface);
    }
}
