/*
 * Callback run when a task ends by cancellation; it takes no arguments.
 */
package app.tasks;

public interface OnCanceledListener {

    public abstract void onCanceled();
}
