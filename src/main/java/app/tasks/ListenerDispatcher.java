/*
 * Posts work to an executor when a task completes, with kind choosing between two posted runnables
 * that receive this dispatcher and the completed task. It is also a success, failure and cancel
 * listener that copies each outcome into the TaskImpl it was given, so it can link an upstream
 * task to a downstream one.
 */
package app.tasks;

import android.support.v4.media.q_2;

import java.util.concurrent.Executor;

public final class ListenerDispatcher implements CompleteCallback, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int kind;
    public final TaskImpl task;

    public final Executor executor;

    public final Continuation continuation;

    @Override
    public final void onComplete(Task completedTask) {
        switch (kind) {
            case 0:
                // Neither branch checks the task's outcome; both post at once and leave the
                // handling to the runnable.
                executor.execute(new q_2(24, this, completedTask));
                return;
            default:
                executor.execute(new q_2(25, this, completedTask));
                return;
        }
    }

    @Override
    public final void onCanceled() {
        switch(kind){
            default:
                // Every kind forwards into the same TaskImpl, because the switch has only a
                // default branch.
                task.setCanceled();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        switch(kind){
            default:
                task.setException(exc);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch(kind){
            default:
                task.setResult(obj);
        }
    }

    public ListenerDispatcher(Executor executor, Continuation continuation, TaskImpl task, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }
}
