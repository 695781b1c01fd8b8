/*
 * Screen that asks the Play Core update manager, on every resume, whether an update is available.
 * When one is, it shows dialog 1, whose positive button opens the URL from the
 * EXTRA_PLAY_STORE_URL intent extra. Dialog results arrive through the DialogResultListener
 * callbacks; negative clicks and dismissals are ignored. Closing suppresses the exit animation.
 */
package jp.co.oblato.fenleno;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.Lifecycle;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.dialog.followmessage.DialogResultListener;

import checks.NullChecks;

import app.ui.UrlOpener;
import app.ui.AndroidExtensionsKt;

@StabilityInferred(parameters = 0)
public final class ForceUpdateActivity extends AppCompatActivity implements DialogResultListener {
    /**
     * Compose stability marker, with a value of 0.
     */
    public static final int $stable = 0;

    @Override
    public final void finish() {
        super.finish();
        // Passing 0 for both animation resources turns off the close transition. This override
        // applies wherever finish is called, including the touch handler.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onPositiveClick(int id, Bundle data) {
        // 1 is the dialog id passed to showDialogFromActivity below, so only that dialog's
        // positive button opens the store page.
        if (id == 1) {
            String playStoreUrl = getIntent().getStringExtra("EXTRA_PLAY_STORE_URL");
            // The starter of this activity must supply the extra. The value is checked before
            // UrlOpener gets it.
            NullChecks.checkValue(playStoreUrl);
            UrlOpener.openUrl(this, playStoreUrl, null);
        }
    }

    @Override
    public final void onNegativeClick(int id) {}

    @Override
    public final void onResume() {
        super.onResume();
        // Asks the store whether an update of this package is available; the dialog shows only
        // when it is.
        AppUpdateManager manager = AppUpdateManagerFactory.create(this);
        // The success callback can arrive after the activity has paused or started finishing,
        // which is why showUpdateDialog re-checks state before showing anything.
        manager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                showUpdateDialog();
            }
        });
    }

    public final void showUpdateDialog() {
        // Returns when the activity is finishing or hasTaggedFragment reports a tagged fragment
        // already attached, so repeated resumes do not stack a second dialog.
        if (isFinishing() || AndroidExtensionsKt.hasTaggedFragment(this)) {
            return;
        }
        // The dialog is committed only while RESUMED. Committing a fragment transaction after
        // state has been saved throws IllegalStateException in the fragment library.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            // Arguments: dialog id 1 (matched in onPositiveClick), title and message strings, the
            // platform OK label for the positive button, null in the next slot, and true.
            AndroidExtensionsKt.showDialogFromActivity(this, 1, R.string.dialog_title_update_app,
                    R.string.dialog_message_update_app, android.R.string.ok, null, true);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        NullChecks.checkParameter(event, "event");
        // Returning true consumes every touch, so the first press closes
        // the screen.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            finish();
        }
        return true;
    }

    @Override
    public final void onDialogDismissed(boolean z) {}
}
