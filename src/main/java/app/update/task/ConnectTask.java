/*
 * Under the owner's lock, adds completer2 to pendingRequests, attaches a listener to its task,
 * raises connectionCount and hands onConnected to runTask. An exception from any step goes to the
 * completer given to super, not to completer2.
 */
package app.update.task;

import app.tasks.TaskCompleter;

import com.google.android.gms.common.api.internal.q_2;
import com.google.android.play.core.appupdate.i_2;

public final class ConnectTask extends CompleterTask {

  public final TaskCompleter completer2;
  public final CompleterTask    onConnected;
  public final LoggingHandlerHolder      owner;

  public ConnectTask(
      LoggingHandlerHolder owner,
      TaskCompleter completer,
      TaskCompleter completer2,
      i_2 onConnected) {
    super(completer);
    this.owner       = owner;
    this.completer2  = completer2;
    this.onConnected = onConnected;
  }

  @Override
  public final void execute() {
    synchronized (owner.lock) {
	  LoggingHandlerHolder holder = owner;
	  holder.pendingRequests.add(this.completer2);
	  this.completer2.task.addOnCompleteListener(new q_2(holder, completer2, 1));
      // getAndIncrement returns the old count, so a value above 0 means another call already holds
      // the connection; the count rises either way.
      if (owner.connectionCount.getAndIncrement() > 0) {
        owner.logger.f("Already connected to the service.");
      }
      LoggingHandlerHolder.runTask(owner, onConnected);
    }
  }
}
