/*
 * Activity for API 33 and above that drives the POST_NOTIFICATIONS runtime permission prompt
 * through dialog callbacks. onCreate launches a PermissionRepeatLauncher coroutine in the
 * lifecycle scope. For dialog id 1, a positive click requests the permission with a
 * SwitchingCallback result handler. A negative click saves through PermissionTimestampSaver in
 * applicationScope, then closes. applicationScope and permissionHelper are public fields that must
 * be set before use.
 */
package jp.co.oblato.fenleno;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.RequiresApi;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.followmessage.DialogResultListener;

import kotlinx.coroutines.CoroutineScope;

import app.wrap.SwitchingCallback;

import checks.NullChecks;

import app.coroutine.CoroutineLauncher;

import app.ui.AndroidExtensionsKt;

import app.preferences.PreferencesRepository;

import di.MovieDetailUiState;
import app.di2.PermissionRepeatLauncher;
import app.di2.ExceptionLogger;
import app.di2.PermissionTimestampSaver;

@RequiresApi(33)
@StabilityInferred(parameters = 0)
public final class RequestNotificationPermissionActivity extends MovieDetailUiState implements DialogResultListener {
    public static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Must be assigned before a negative click reaches launchInApplicationScope, which throws
     * while this is null.
     */
    public CoroutineScope applicationScope;
    public PreferencesRepository permissionHelper;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Returns early when the activity is finishing or a tagged fragment is already attached.
        // This keeps a recreated activity from launching the flow a second time.
        if (isFinishing() || AndroidExtensionsKt.hasTaggedFragment(this)) {
            return;
        }
        // Runs in the activity's lifecycle scope, so the launcher coroutine is cancelled when the
        // activity is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, continuation) -> new PermissionRepeatLauncher(this).launch((kotlin.coroutines.Continuation) continuation), 3);
    }

    @Override
    public final void onDialogDismissed(boolean z) {
        // Dismissal with true leaves the activity open; with false it closes.
        if (z) {
            return;
        }
        // Goes through the overridden finish, so no exit animation plays.
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        NullChecks.checkParameter(event, "event");
        // As in onTouchEvent elsewhere, returning true consumes all touches, and the first press
        // closes the screen.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            finish();
        }
        return true;
    }

    @Override
    public final void onNegativeClick(int i) {
        if (i == 1) {
            // The save is started in applicationScope rather than the lifecycle scope, so it is
            // not tied to this activity, which finishes on the next line.
            launchInApplicationScope();
            finish();
        }
    }

    @Override
    public final void onPositiveClick(int i, Bundle bundle) {
        if (i == 1) {
            // The permission result is delivered to a SwitchingCallback built with this activity
            // and 2.
            AndroidExtensionsKt.requestActivityPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, (kotlin.jvm.functions.Function1) new SwitchingCallback(this, 2));
        }
    }

    public final void launchInApplicationScope() {
        CoroutineScope scope = this.applicationScope;
        if (scope == null) {
            NullChecks.throwUninitialized("applicationScope");
            throw null;
        }
        // ExceptionLogger(0) is passed as the launch context, alongside the save coroutine.
        CoroutineLauncher.launch(scope, new ExceptionLogger(0), null, (launchScope, continuation) -> new PermissionTimestampSaver(this).save((kotlin.coroutines.Continuation) continuation), 2);
    }
}
