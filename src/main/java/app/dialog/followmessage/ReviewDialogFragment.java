/*
 * Shows a Material alert dialog whose custom view is the dialog_review layout, data-bound with
 * this fragment as its dialog variable. Two coroutines are launched through CoroutineLauncher.
 * ResetPreferencesCoroutine runs on the view lifecycle scope once the view exists, and
 * CacheExpiryCoroutine runs on applicationScope when the dialog is dismissed. dataStore and
 * applicationScope must be assigned first, because reading either while it is null throws
 * UninitializedPropertyAccessException.
 */
package app.dialog.followmessage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import jp.co.oblato.fenleno.R;

import app.preferences.PreferencesRepository;
import app.coroutine.CoroutineLauncher;
import app.di2.ExceptionLogger;
import app.binding.user.ActionDialogBinding;

@StabilityInferred(parameters = 0)
public final class ReviewDialogFragment extends HiltDialogFragmentInjected {
    public static final int stable;
    public PreferencesRepository dataStore;
    public CoroutineScope applicationScope;

    static {
        stable = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        LayoutInflater layoutInflaterA = requireActivity().getLayoutInflater();
        // Inflated without a parent because setView attaches the root to the dialog.
        ActionDialogBinding actionDialogBinding = DataBindingUtil.inflate(layoutInflaterA, R.layout.dialog_review, null, false);
        Intrinsics.checkNotNullExpressionValue(actionDialogBinding, "inflate(requireActivity().layoutInflater)");
        actionDialogBinding.setDialog(this);
        return new MaterialAlertDialogBuilder(requireActivity()).setTitle(R.string.dialog_title_review_dialog).setMessage(R.string.dialog_message_review_dialog).setView(actionDialogBinding.getRoot()).create();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        CoroutineScope coroutineScope = this.applicationScope;
        if (coroutineScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationScope");
            throw null;
        }
        // Launched on applicationScope rather than the fragment's lifecycle scope, so it is not
        // cancelled with this fragment. It starts before super.onDismiss runs.
        CoroutineLauncher.launch(coroutineScope, new ExceptionLogger(6), null, new CacheExpiryCoroutine(this, null), 2);
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The view lifecycle scope cancels this coroutine when the fragment's view is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), new ExceptionLogger(10), null, new ResetPreferencesCoroutine(this, null), 2);
    }

    /**
     * Throws instead of returning null when dataStore was never assigned.
     */
    public final PreferencesRepository getDataStore() {
        PreferencesRepository dataStore = this.dataStore;
        if (dataStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataStore");
            throw null;
        }
        return dataStore;
    }
}
