/*
 * Relays a finished Task to one registered listener through an executor, and the constructor fixes
 * a kind that decides which outcome fires. Kinds 0 to 3 serve cancel, complete, failure and
 * success listeners, and each posts only after a check under lock that the listener is non-null.
 * Kind 4 posts unconditionally. The onSuccess, onFailure and onCanceled callbacks work
 * differently: they forward an outcome into a TaskImpl held in listener, and only the kind-4
 * constructor stores a TaskImpl there.
 */
package app.tasks;

import android.support.v4.media.q_2;

import app.animation.RunnableDispatcher;

import java.util.concurrent.Executor;

public final class CompletionDispatcher implements CompleteCallback, OnSuccessListener, OnFailureListener, OnCanceledListener {
    // For kind 4 this holds the continuation instead of a lock.
    public final Object lock;
    /**
     * Cast to TaskImpl by onSuccess, onFailure and onCanceled, so those callbacks fail with
     * ClassCastException unless the kind-4 constructor set this field.
     */
    public final Object listener;
    public final Executor executor;

    /**
     * Set once per constructor: 0 cancel, 1 complete, 2 failure, 3 success, 4 for the executor,
     * callback and TaskImpl form; onComplete switches on it.
     */
    public final int kind;

    public CompletionDispatcher(EditGroupUiState editGroupUiState, OnCanceledListener listener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = editGroupUiState;
        this.listener = listener;
    }

    public CompletionDispatcher(Executor executor, OnCanceledCallback callback, TaskImpl taskImpl){
        this.kind = 4;
        this.executor = executor;
        this.lock = callback;
        this.listener = taskImpl;
    }

    @Override
    public final void onCanceled() {
        ((TaskImpl) listener).setCanceled();
    }


    @Override
    public final void onComplete(final Task task) {
        switch(kind){
            case 0:
                // Kind 0 fires only for a canceled task; every other outcome returns without
                // posting anything.
                if (((TaskImpl) task).canceled) {
                    // A null listener skips the post, and the executor call happens only after the
                    // lock is released.
                    synchronized (lock) {
                        if (listener == null) {
                            return;
                        }
                    }
                    executor.execute(new RunnableDispatcher(this, 7));
                }
                return;
            case 1:
                synchronized (lock) {
                    if (listener == null) {
                        return;
                    }
                }
                executor.execute(new q_2(26, this, task));
                return;
            case 2:
                // Failure here means neither successful nor canceled, so a canceled task never
                // reaches a failure listener.
                if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
                    synchronized (lock) {
                        if (listener == null) {
                            return;
                        }
                    }
                    executor.execute(new q_2(27, this, task));
                }
                return;
            case 3:
                if (task.isSuccessful()) {
                    synchronized (lock) {
                        if (listener == null) {
                            return;
                        }
                    }
                    executor.execute(new q_2(28, this, task));
                }
                return;
            // Kind 4, and any kind outside 0 to 3, posts without checking the listener or the
            // task's outcome.
            default:
                executor.execute(new q_2(29, this, task));
                return;
        }
    }

    public CompletionDispatcher(Executor executor, OnCompleteListener listener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public CompletionDispatcher(Executor executor, OnFailureListener listener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public CompletionDispatcher(Executor executor, OnSuccessListener listener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onFailure(Exception exc) {
        ((TaskImpl) listener).setException(exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((TaskImpl) listener).setResult(obj);
    }
}
