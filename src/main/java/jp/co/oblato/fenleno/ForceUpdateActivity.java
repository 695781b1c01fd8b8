package jp.co.oblato.fenleno;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.analytics.SwitchingSuccessListener;

import com.android.billingclient.api.InternalLogger;
import com.google.android.gms.internal.measurement.ContextModule;
import com.google.android.play.core.appupdate.AppUpdateComponentHolder;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerImpl;
import com.google.android.play.core.appupdate.AppUpdateService;
import com.google.android.play.core.appupdate.RequestUpdateInfoTask;
import com.google.android.play.core.install.InstallException;

import app.dialog.followmessage.DialogResultListener;

import tasks.TaskSource;
import app.tasks.TaskImpl;

import checks.NullChecks;

import app.ui.UrlOpener;
import app.ui.AndroidExtensionsKt;

import components.AppUpdateComponent;

import wiring.Builder;
import wiring.Factory;

import app.update.task.LoggingHandlerHolder;
import remote.Provider2;
import app.update.task.ConnectTask;

import v4.CompositeEncoderImpl;

/**
 * Dialog host for a required update. Any tap closes it; the positive button of dialog 1 opens the
 * store URL from the intent.
 */
@StabilityInferred(parameters = 0)
public final class ForceUpdateActivity extends AppCompatActivity implements DialogResultListener {
    public static final int $stable = 0;

    @Override
    public final void finish() {
        super.finish();
        // Zero enter and exit animations, so closing is immediate.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onPositiveClick(int id, Bundle data) {
        // Only dialog id 1, the one shown by showUpdateDialog, has a positive action.
        if (id == 1) {
            String playStoreUrl = getIntent().getStringExtra("EXTRA_PLAY_STORE_URL");
            // The starting intent must carry EXTRA_PLAY_STORE_URL.
            NullChecks.checkValue(playStoreUrl);
            UrlOpener.openUrl(this, playStoreUrl, null);
        }
    }

    @Override
    public final void onNegativeClick(int id) {}

    @Override
    public final void onResume() {
        super.onResume();
        // Builds the app update component once, then requests the update info for this package.
        AppUpdateComponent component;
        // Locking on the holder class keeps two activities resuming at once from each building a
        // component.
        synchronized (AppUpdateComponentHolder.class) {
            if (AppUpdateComponentHolder.component == null) {
                Builder builder = new Builder((Factory) null);
                Context applicationContext = getApplicationContext();
                // Falls back to this activity when no application context is available.
                ContextModule contextModule = new ContextModule(applicationContext == null ? this : applicationContext, 2);
                builder.contextModule = contextModule;
                AppUpdateComponentHolder.component = new AppUpdateComponent(contextModule);
            }
            component = AppUpdateComponentHolder.component;
        }
        AppUpdateManager bVarA = (AppUpdateManager) ((Provider2) component.managerProvider).get();
        NullChecks.checkExpression(bVarA, "create(this)");
        AppUpdateManagerImpl managerImpl = (AppUpdateManagerImpl) bVarA;
        String packageName = managerImpl.context.getPackageName();
        InternalLogger logger = AppUpdateService.logger;
        AppUpdateService service = managerImpl.service;
        LoggingHandlerHolder handlerHolder = service.handlerHolder;
        TaskImpl task;
        // Without a handler holder, nothing is posted and the task carries InstallException(-9)
        // instead.
        if (handlerHolder == null) {
            logger.logError("onError(%d)", -9);
            task = CompositeEncoderImpl.forException(new InstallException(-9));
        } else {
            logger.logInfo("requestUpdateInfo(%s)", packageName);
            TaskSource source = new TaskSource();
            RequestUpdateInfoTask request = new RequestUpdateInfoTask(service, source, packageName, source);
            ConnectTask connectTask = new ConnectTask(handlerHolder, source, source, request);
            // The request runs on the holder's handler; its result reaches the caller through
            // source.task.
            handlerHolder.handler().post(connectTask);
            task = source.task;
        }
        // Attached on both branches. The listener gets the manager and this activity.
        task.addSuccessListener(new SwitchingSuccessListener(1, bVarA, this));
    }

    public final void showUpdateDialog() {
        // Does nothing while finishing or when hasTaggedFragment is true.
        if (isFinishing() || AndroidExtensionsKt.hasTaggedFragment(this)) {
            return;
        }
        // Shown only while resumed. In any other state the call is dropped, and nothing here
        // retries it.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            AndroidExtensionsKt.showDialogFromActivity$default(this, 1, R.string.dialog_title_update_app,
                    R.string.dialog_message_update_app, android.R.string.ok, null, 80);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        NullChecks.checkParameter(event, "event");
        // Action 0 is ACTION_DOWN. Returning true consumes every touch, so the first press closes
        // the screen.
        if (event.getAction() == 0) {
            finish();
        }
        return true;
    }

    @Override
    public final void onDialogDismissed(boolean z) {}
}
