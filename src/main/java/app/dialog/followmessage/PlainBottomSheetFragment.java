/*
 * Base class for bottom sheet dialogs whose sheet opens fully expanded. skipCollapsed makes a
 * downward drag hide the sheet instead of stopping at the collapsed state.
 */
package app.dialog.followmessage;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@StabilityInferred(parameters = 0)
public class PlainBottomSheetFragment extends BottomSheetDialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // getTheme() lets subclasses choose the theme, while onCreateDialog itself is final.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = dialog.getBehavior();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setSkipCollapsed(true);
        return dialog;
    }
}
