/*
 * Runnable that packs many small deferred jobs into one class: the constructor stores a target
 * object and an int kind, and run() casts the target to the type that kind expects and performs
 * one action. The kinds cover clicking a weakly held view, failing a pending task on timeout, and
 * recording the application going to the background. Others force-release a wake lock, notify a
 * cancel listener, show the soft keyboard, turn a broadcast receiver always on, and clean split
 * storage. A target of the wrong type for its kind fails with ClassCastException.
 */
package app.animation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.n_2;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.task.AnalyticsLog;
import app.task.BackgroundTransition;
import app.task.EventLogger;
import app.task.LifecycleTracker;
import app.task.MeasurementPreferences;
import app.task.PostReplyContinuation;
import app.task.ResumePendingUploadsContinuation;
import app.task.SessionTimer;

import billing.BillingEvents;

import com.android.billingclient.api.e0_2;
import com.android.billingclient.api.g0_2;
import com.android.billingclient.api.p_2;
import com.bef.effectsdk.view.ViewControllerInterface;
import com.zenvevex.sdk.j_2;
import com.google.android.gms.internal.measurement.a9_2;
import com.google.android.gms.internal.measurement.x2_2;
import com.google.android.gms.internal.measurement.z8_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.splitinstall.t_2;
import com.google.android.play.core.splitinstall.y_2;

import app.tasks.CancelCallback;
import app.tasks.CompletionDispatcher;
import app.tasks.TaskResultSource;

import effect.EffectCommand;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import splitcompat.ArtistItemListener;

import splitinstall.SplitInstallContext;

import wakelock.WakeLockHolder;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WeakReference reference = (WeakReference) this.target;
                // Once the view has been collected nothing happens; the weak reference keeps this
                // queued job from holding the view alive.
                if (reference.get() != null) {
                    ((View) reference.get()).performClick();
                    return;
                }
                break;
            case 1:
                e0_2 billingTask = (e0_2) this.target;
                billingTask.d.a = 0;
                billingTask.d.g = null;
                x2_2 logger = billingTask.d.f;
                p_2 result = g0_2.k;
                // The same result value is logged first and then handed on.
                logger.o(BillingEvents.build(24, 6, result));
                billingTask.a(result);
                return;
            case 2:
                EffectCommand command = (EffectCommand) this.target;
                // Passes the command's four values through unchanged and in field order.
                ViewControllerInterface.i(command.owner.controller, command.first, command.second, command.third, command.fourth);
                return;
            case 3:
                Iterator iterator = ((j_2) this.target).g.iterator();
                if (iterator.hasNext()) {
                    n_2.y(iterator.next());
                    throw null;
                }
                break;
            case 4:
                // The warning is logged only when trySetException returns true; on false the job
                // does nothing more.
                if (((TaskResultSource) this.target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                break;
            case 5:
                BackgroundTransition transition = (BackgroundTransition) this.target;
                x2_2 tracker = transition.tracker;
                long timestampMillis = transition.timestampMillis;
                ((LifecycleTracker) tracker.c_2).ensureWorkerThread();
                AnalyticsLog log = ((PostReplyContinuation) ((LifecycleTracker) tracker.c_2).service).log;
                PostReplyContinuation.requireLog(log);
                log.debugChannel.log("Application going to the background");
                MeasurementPreferences preferences = ((PostReplyContinuation) ((LifecycleTracker) tracker.c_2).service).preferences;
                PostReplyContinuation.requirePreferences(preferences);
                // Order of effects: the background flag in preferences, then the lifecycle's
                // backgrounded flag, then the optional session-timer stop, then exactly one of the
                // timestamp log or the event.
                preferences.inBackground.set(true);
                LifecycleTracker lifecycle = (LifecycleTracker) tracker.c_2;
                lifecycle.ensureWorkerThread();
                lifecycle.backgrounded = true;
                // When the config does not keep the session timer, its pending task is cancelled
                // and the elapsed time is recorded with both flags false.
                if (!((PostReplyContinuation) ((LifecycleTracker) tracker.c_2).service).config.keepsSessionTimer()) {
                    SessionTimer timer = ((LifecycleTracker) tracker.c_2).sessionTimer;
                    long elapsedMillis = transition.elapsedMillis;
                    timer.pendingTask.cancel();
                    ((LifecycleTracker) tracker.c_2).sessionTimer.record(elapsedMillis, false, false);
                }

                ((a9_2) z8_2.b.a.zza()).getClass();
                // The two endings are exclusive: with logBackgroundTimestamp enabled, a timestamp
                // of e.g. 1000 is only written to the verbose log and no "_ab" event is logged.
                if (((PostReplyContinuation) ((LifecycleTracker) tracker.c_2).service).config.isEnabled((String) null, ResumePendingUploadsContinuation.logBackgroundTimestamp)) {
                    AnalyticsLog backgroundLog = ((PostReplyContinuation) ((LifecycleTracker) tracker.c_2).service).log;
                    PostReplyContinuation.requireLog(backgroundLog);
                    Long timestamp = timestampMillis;
                    backgroundLog.verboseChannel.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                    return;
                }

                EventLogger eventLogger = ((PostReplyContinuation) ((LifecycleTracker) tracker.c_2).service).eventLogger;
                PostReplyContinuation.requireEventLogger(eventLogger);
                // Otherwise the "_ab" event is logged with the same timestamp, an empty Bundle and
                // the string "auto".
                eventLogger.logEvent(timestampMillis, new Bundle(), "auto", "_ab");
                return;
            case 6:
                WakeLockHolder wakeLock = (WakeLockHolder) this.target;
                Object lock = wakeLock.lock;
                synchronized (lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.forceRelease();
                        // If the force release leaves the lock still held, heldCount is set to 1
                        // and release is called once more; a lock not held at timeout is left
                        // alone and nothing is logged.
                        if (wakeLock.isHeld()) {
                            wakeLock.heldCount = 1;
                            wakeLock.release();
                        }
                    }
                }
                break;
            case 7:
                // The listener is read and called under the dispatcher's lock, so onCanceled runs
                // while that lock is held; with no listener the job does nothing.
                synchronized (((CompletionDispatcher) this.target).lock) {
                    if (((CompletionDispatcher) this.target).listener != null) {
                        ((CancelCallback) ((CompletionDispatcher) this.target).listener).onCanceled();
                        return;
                    }
                }
                break;
            case 8:
                com.google.android.gms.common.api.internal.n_2 settleTask = (com.google.android.gms.common.api.internal.n_2) this.target;
                settleTask.c = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) settleTask.e;
                if (behavior.M != null && behavior.M.continueSettling(true)) {
                    settleTask.b(settleTask.b);
                    return;
                }

                behavior = (BottomSheetBehavior) settleTask.e;
                if (behavior.L == 2) {
                    behavior.l(settleTask.b);
                    return;
                }
                break;
            case 9:
                // "input_method" is Context.INPUT_METHOD_SERVICE and flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            case 10:
                Context context = (Context) this.target;
                AtomicReference instanceRef = ArtistItemListener.instanceRef;
                try {
                    SplitInstallContext registry;
                    // The shared registry is created on first use under the class lock, so
                    // concurrent runs build it once; its own lock then guards the receiver flag
                    // and the registration update.
                    synchronized (y_2.class) {
                        if (y_2.j == null) {
                            y_2.j = new y_2(context, t_2.INSTANCE);
                        }

                        registry = y_2.j;
                    }

                    synchronized (registry) {
                        registry.receiverAlwaysOn = true;
                        registry.updateReceiverRegistration();
                    }
                } catch (SecurityException e) {
                    // A SecurityException only gets this log entry; it is not rethrown.
                    Log.e("SplitCompat", "Failed to set broadcast receiver to always on.");
                }
                return;
            default:
                // Default covers every kind above 10 and any negative kind; the target must then
                // be an ArtistItemListener, and any Exception from cleanup is logged without being
                // rethrown.
                try {
                    ((ArtistItemListener) this.target).storage.cleanup();
                } catch (Exception e) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e);
                }
                return;
        }

    }

    /**
     * Arguments arrive as (target, kind), the reverse of the field order.
     */
    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
