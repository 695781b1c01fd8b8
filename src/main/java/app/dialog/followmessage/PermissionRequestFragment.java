/*
 * A fragment with no view of its own that asks for the runtime permissions listed in its
 * "permissions" argument. The launcher is registered at construction, and its results go to an
 * AccountSettingsCallback2. onStart either launches the request or, when there is nothing to ask
 * for, removes the fragment from its manager.
 */
package app.dialog.followmessage;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Collection;

import app.accountsettings.AccountSettingsCallback2;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class PermissionRequestFragment extends Fragment {

    public static final int $stable;
    public final ActivityResultLauncher<String[]> permissionLauncher;

    static {
        $stable = 0;
    }

    public PermissionRequestFragment() {
        // Registering in the constructor meets the rule that registerForActivityResult must be
        // called before the fragment is created.
        ActivityResultLauncher<String[]> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new AccountSettingsCallback2(this, 3));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026)\n        dismiss()\n    }");
        this.permissionLauncher = registerForActivityResult;
    }

    @Override
    public final void onStart() {
        Collection permissions;
        super.onStart();
        Bundle arguments = getArguments();
        // Null arguments, a missing key and an empty list are all handled the same way below.
        if (arguments != null) {
            permissions = arguments.getStringArrayList("permissions");
        } else {
            permissions = null;
        }
        boolean isNullOrEmpty = true;
        if (permissions != null && !permissions.isEmpty()) {
            isNullOrEmpty = false;
        }
        if (isNullOrEmpty) {
            // Nothing to request: remove this headless fragment again.
            FragmentManager parentFragmentManager = getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
            FragmentTransaction beginTransaction = parentFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
            beginTransaction.remove(this);
            // commitAllowingStateLoss lets the removal go through even after the state has been
            // saved.
            beginTransaction.commitAllowingStateLoss();
            return;
        }
        // This runs on every onStart, not only the first, so a restarted fragment launches the
        // request again.
        String[] permissionArray = (String[]) permissions.toArray(new String[0]);
        this.permissionLauncher.launch(permissionArray);
    }
}
