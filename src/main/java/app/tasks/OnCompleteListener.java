/*
 * Callback handed the Task once it finishes, whatever the outcome.
 */
package app.tasks;

public interface OnCompleteListener {

    public abstract void onComplete(Task task);
}
