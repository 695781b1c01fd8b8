/*
 * Base runnable whose run calls execute and passes any Exception it throws to the optional
 * completer. Without a completer, the exception is discarded.
 */
package app.update.task;

import app.tasks.TaskCompleter;

public abstract class CompleterTask implements Runnable {

  public final TaskCompleter completer;

  public CompleterTask(TaskCompleter completer) {
    this.completer = completer;
  }

  public CompleterTask() {
    this.completer = null;
  }

  public abstract void execute();

  @Override
  public final void run() {
    try {
      execute();
    } catch (Exception e) {
      if (completer != null) {
        completer.trySetException(e);
      }
    }
  }
}
