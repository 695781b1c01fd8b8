package app.dialog.followmessage;

import android.app.Dialog;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

@StabilityInferred(parameters = 0)
public class PlainBottomSheetFragment extends o4.l_2 {

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        o4.k_2 dialog = new o4.k_2(requireContext(), getTheme());
        // The behavior field can be null on a fresh dialog; b() is called first because it is
        // dereferenced right below.
        if (dialog.a == null) {
            dialog.b();
        }
        BottomSheetBehavior bottomSheetBehavior = dialog.a;
        bottomSheetBehavior.k(3);
        bottomSheetBehavior.J = true;
        return dialog;
    }
}
