/*
 * Builds a confirmation dialog about changing audio settings, with OK and Cancel buttons and a "do
 * not show again" check box inflated from a layout. The OK click goes to DoNotShowAgainListener,
 * which gets the check box, this fragment, the request code and the arguments bundle. Cancel has
 * no listener and only closes the dialog. The injected applicationScope must be set before OK is
 * clicked, because the listener reads it.
 */
package app.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import app.preferences.PreferencesRepository;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import jp.co.oblato.fenleno.R;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ChangeAudioSettingsDialog extends HiltInjectedFragment {
    /**
     * Set to 0 once in the static initializer and never reassigned.
     */
    public static final int COMPANION;
    public PreferencesRepository preferencesRepository;
    public CoroutineScope applicationScope;

    static {
        COMPANION = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Bundle requireArguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments()");
        // A missing "request_code" entry gives -1, which is handed unchanged to the listener's
        // onPositiveClick.
        int i = requireArguments.getInt("request_code", -1);
        View inflate = View.inflate(getContext(), R.layout.content_check_box_dialog, null);
        View findViewById = inflate.findViewById(R.id.check_box);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(jp.co.\u2026asta.core.R.id.check_box)");
        CheckBox checkBox = (CheckBox) findViewById;
        checkBox.setText(R.string.do_not_show_again);
        return new MaterialAlertDialogBuilder(requireContext()).setMessage(R.string.dialog_message_change_audio_settings)
                .setPositiveButton(android.R.string.ok, new DoNotShowAgainListener(checkBox, this, i, requireArguments))
                .setNegativeButton(android.R.string.cancel, null).setView(inflate).create();
    }
}
