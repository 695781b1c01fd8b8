/*
 * Runnable that does one of many unrelated jobs chosen by kind, and each job casts the two Object
 * fields, target and payload, to types fixed by that kind. The two constructors take the same
 * arguments in a different order, so a caller must match the order to the fields its kind expects.
 * The jobs include running a Callable into a TaskImpl, split-install bookkeeping, reporting a
 * finished Future to a FutureCallback, starting postponed transitions, resuming coroutine work,
 * draining a task queue and loading a feed. The default kind resumes a continuation with a
 * failure.
 */
package app.tasks;

import android.os.Bundle;
import android.util.Log;

import app.artist2.ArtistDetailFragment;

import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.y_2;
import com.google.common.util.concurrent.FutureCallback;

import core.EglCore;

import coroutinecontext.EmptyCoroutineContext;

import coroutines.BaseFragment;
import coroutines.ContextDispatcher;

import failureaccess.FailureAccessFuture;

import app.feed.load.CoroutineScopeArg;
import feed.FeedLoadParams;
import app.feed.load.FeedRepository;

import futures.CompositeEncoderImpl;

import handler.ViewHandlerHost;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.oblato.fenleno.notification.NotificationFragment;

import marker.ConstructorMarker;

import app.binding2.MainNavigator;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import scheduling.DialogMatchRequestedBinding;

import search.HomeSearchFragment;
import search.SearchFragment;

import splitcompat.ArtistItemListener;

import splitsession.SessionStateNotifier;

import unit.Unit;

public final class TaskRunnable implements Runnable {
    /**
     * Not final because kind 12 swaps in each next queued Runnable as it loops.
     */
    public Object payload;
    public final Object target;
    public final int kind;

    @Override
    public final void run(){
        final Unit unit = Unit.INSTANCE;

        switch(kind){
            // Stores the Callable's value in the TaskImpl; an Exception becomes the task's
            // exception as is, and any other Throwable is first wrapped in a RuntimeException.
            case 0:
                try {
                    ((TaskImpl) payload).setResult(((Callable) target).call());
                } catch (Exception e) {
                    ((TaskImpl) payload).setException(e);
                } catch (Throwable th) {
                    ((TaskImpl) payload).setException(new RuntimeException(th));
                }
                return;

            case 1:
                // A failure to remove already installed splits is logged under the SplitCompat tag
                // and swallowed, so this kind does not throw.
                try {
                    AtomicReference instanceReference = ArtistItemListener.instanceReference;
                    ((ArtistItemListener) this.target).removeInstalledSplits((Set) payload);
                } catch (Exception e) {
                    Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", e);
                }

                return;

            case 2:
                final SessionStateNotifier listener = (SessionStateNotifier) payload;
                final SplitInstallSessionState splitInstallSessionState = (SplitInstallSessionState) this.target;

                // The same state goes to the primary listener and then the secondary; if the first
                // throws, the second is not called.
                listener.primaryListener.onStateUpdate(splitInstallSessionState);
                listener.secondaryListener.onStateUpdate(splitInstallSessionState);
                return;

            case 3:
                // Builds a status bundle for the session in payload, with fixed session id, status
                // and error code and zero byte counts, then passes the state parsed from it to the
                // registry object b.
                final y_2 splitInstallRegistry = ((com.google.android.play.core.splitinstall.f_2) target).b;
                final com.google.android.play.core.splitinstall.c session = (com.google.android.play.core.splitinstall.c) payload;
                ArrayList moduleNames = session.b;
                ArrayList languages = com.google.android.play.core.splitinstall.f_2.g(session.c);
                Bundle bundle = new Bundle();
                bundle.putInt("session_id", 0);
                bundle.putInt("status", 5);
                bundle.putInt("error_code", 0);
                // The module_names and languages keys are added only for non-empty lists, so an
                // empty list leaves its key absent from the bundle.
                if (!moduleNames.isEmpty()) {
                    bundle.putStringArrayList("module_names", new ArrayList(moduleNames));
                }
                if (!languages.isEmpty()) {
                    bundle.putStringArrayList("languages", new ArrayList(languages));
                }
                bundle.putLong("total_bytes_to_download", 0);
                bundle.putLong("bytes_downloaded", 0);
                splitInstallRegistry.b(SplitInstallSessionState.b(bundle));
                return;

            case 4:
                Future future = ((Future) payload);
                // A FailureAccessFuture that already reports a failure goes straight to onFailure,
                // and getDone is not called.
                if (future instanceof FailureAccessFuture) {
                    Throwable failure = ((FailureAccessFuture) future).tryInternalFastPathGetFailure();
                    if (failure != null) {
                        ((FutureCallback) target).onFailure(failure);
                        return;
                    }
                }
                Object value;
                try {
                    // An ExecutionException is unwrapped to its cause before onFailure, and a
                    // RuntimeException or Error is passed as is. onSuccess is called outside the
                    // try, so anything it throws does not reach onFailure.
                    value = CompositeEncoderImpl.getDone((Future) payload);
                } catch (ExecutionException e2) {
                    ((FutureCallback) target).onFailure(e2.getCause());
                    return;
                } catch (RuntimeException | Error e3) {
                    ((FutureCallback) target).onFailure(e3);
                    return;
                }
                ((FutureCallback) target).onSuccess(value);
                return;

            // Kinds 5 to 9 each start the postponed enter transition on a different fragment or
            // navigator type held in target.
            case 5:
                ((ArtistDetailFragment) target).startPostponedEnterTransition();

                return;

            case 6:
                ((MainNavigator) this.target).startPostponedEnterTransition();
                return;
            case 7:
                ((NotificationFragment) this.target).startPostponedEnterTransition();
                return;
            case 8:
                ((HomeSearchFragment) this.target).startPostponedEnterTransition();
                return;
            case 9:
                ((SearchFragment) this.target).startPostponedEnterTransition();
                return;
            // Kinds 10 and 11 both call resumeUndispatched with the roles swapped: in 10 the
            // BaseFragment is target and the argument is payload, and in 11 it is the reverse.
            case 10: {
                ((BaseFragment) this.target).resumeUndispatched((ContextDispatcher) payload);

                return;
            }
            case 11: {

                final BaseFragment baseFragment = (BaseFragment) this.payload;

                baseFragment.resumeUndispatched((ViewHandlerHost) target);
                return;
            }
            case 12:

                DialogMatchRequestedBinding loop = (DialogMatchRequestedBinding) this.target;

                // Runs queued tasks; after 16 of them hands the rest back to the dispatcher if needed.
                int count = 0;
                // A throw from one task goes to the coroutine exception handler, so the loop still
                // moves on to the next task.
                while (true) {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable th) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th);
                    }
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = DialogMatchRequestedBinding.runningWorkers;
                    Runnable next = loop.obtainTask();
                    if (next != null) {
                        payload = next;
                        count++;
                        // The count never resets, so from 16 onward the check repeats after every
                        // task. When dispatch is needed, this runnable is re-dispatched with
                        // payload already holding the next task; otherwise that task runs inline.
                        if (count >= 16) {
                            final ContextDispatcher dispatcher = loop.dispatcher;
                            if (dispatcher.isDispatchNeeded(loop)) {
                                dispatcher.dispatch(loop, this);
                                return;
                            }
                        }
                    } else {
                        // An empty queue ends the loop.
                        return;
                    }
                }
            case 13:
                // Treats payload as the FeedRepository and loads the FeedLoadParams in target,
                // with Unit as the second argument.
                FeedLoadParams params = (FeedLoadParams) target;
                final CoroutineScopeArg arg = (CoroutineScopeArg) payload;

                FeedRepository repository = (FeedRepository) arg;

                repository.load(params, unit);
                return;
            default:
                // Any other kind intercepts the continuation in payload and resumes it with a
                // failure built from the Exception in target.
                IntrinsicsKt.intercepted((coroutinecontext.Continuation) payload).resumeWith(ResultKt.createFailure((Exception) target));
        }
    }

    @Override
    public final String toString(){
        // Only kind 4 builds a custom text: it links a new EglCore node holding the FutureCallback
        // after helper.f, advances f to that node and returns helper.toString(). Every other kind
        // uses Object.toString.
        switch(kind){
            case 4:
                e3_2 helper = new e3_2(TaskRunnable.class.getSimpleName(), 0);
                final FutureCallback callback = (FutureCallback) target;
                EglCore node = new EglCore((ConstructorMarker) null);
                ((EglCore) helper.f).next = node;
                helper.f = node;
                node.value = callback;
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Argument order is kind, then payload, then target.
     */
    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Argument order is target, then payload, then kind; the two Objects come in the reverse order
     * of the other constructor.
     */
    public TaskRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }
}
