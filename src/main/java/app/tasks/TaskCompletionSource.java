/*
 * Producer side of one TaskImpl: it completes that task once with either a result or an exception,
 * then hands the task to its dispatcher.
 */
package app.tasks;

public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public final boolean trySetException(Exception exception) {
        TaskImpl task = this.task;
        // Checked before taking the lock, so a null exception throws even when the task is already
        // complete.
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (task.lock) {
            if (task.completed) {
                return false;
            }
            task.completed = true;
            task.exception = exception;
        }
        // Dispatch runs after the lock is left, so listeners never run while task.lock is held; a
        // later caller finds completed set and gets false with no second dispatch.
        task.dispatcher.dispatch(task);
        return true;
    }

    public final boolean trySetResult(Object result) {
        TaskImpl task = this.task;
        synchronized (task.lock) {
            if (task.completed) {
                return false;
            }
            task.completed = true;
            task.result = result;
        }
        task.dispatcher.dispatch(task);
        return true;
    }

    public final void setException(Exception exception) {
        task.setException(exception);
    }

    public final void setResult(Object result) {
        task.setResult(result);
    }
}
