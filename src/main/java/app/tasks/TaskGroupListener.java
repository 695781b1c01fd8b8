/*
 * Serves as the shared listener for totalCount tasks. Each callback bumps its counter under lock
 * and then calls checkCompletion, which settles the group task once the three counters add up to
 * totalCount.
 */
package app.tasks;

import java.util.concurrent.ExecutionException;

/**
 * 它跟踪底层Tasks的完成状态，并聚合失败或取消最终的结果。
 */
public final class TaskGroupListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {

    public final TaskImpl task;

    public final int totalCount;

    public final Object lock = new Object();

    public int successCount;

    public int failureCount;

    /**
     * Holds only the latest failure, because each onFailure overwrites it.
     */
    public Exception exception;

    public int cancelCount;

    public boolean cancelled;


    /**
     * Callers already hold lock. Failure outranks cancellation, and cancellation outranks success:
     * with totalCount 3 and outcomes success, cancel, failure, the group fails with the message "1
     * out of 3 underlying tasks failed".
     */
    public final void checkCompletion() {
        int count = successCount + failureCount + cancelCount;
        int i = totalCount;
        // The test is exact equality, so the group completes only at the moment the sum reaches
        // totalCount; callbacks past that point move the sum beyond it and never match again.
        if (count == i) {
            Exception exception = this.exception;
            TaskImpl taskImpl = this.task;
            if (exception != null) {
                taskImpl.setException(new ExecutionException(failureCount + " out of " + i + " underlying tasks failed", exception));
            } else if (cancelled) {
                taskImpl.setCanceled();
            } else {
                taskImpl.setResult(null);
            }
        }
    }

    public TaskGroupListener(int i, TaskImpl taskImpl) {
        this.totalCount = i;
        this.task = taskImpl;
    }


    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancelCount++;
            this.cancelled = true;
            checkCompletion();
        }
    }


    @Override
    public final void onFailure(Exception exc) {
        synchronized (this.lock) {
            this.failureCount++;
            this.exception = exc;
            checkCompletion();
        }
    }


    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            this.successCount++;
            checkCompletion();
        }
    }
}
