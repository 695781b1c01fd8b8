/*
 * Called by the platform when the process behind a linked binder dies. kind decides how owner is
 * cast. Both branches fail each pending callback's completer with a RemoteException naming the
 * owner's tag, empty the callback list, and then reset connection state while holding the owner's
 * lock.
 */
package app.update.task;

import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.n_2;

import app.connection.ServiceCallbackEntry;
import app.connection.ServiceCallbackHolder;
import app.tasks.TaskCompleter;

import java.util.Iterator;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
  /** 0: owner is a LoggingHandlerHolder; any other value: owner is a ServiceCallbackHolder. */
  public final int kind;
  public final Object owner;

  public BinderDeathRecipient(Object parent, int kind) {
	this.kind = kind;
    this.owner = parent;
  }

  @Override
  public final void binderDied() {
    switch (this.kind) {
		case 0:
			LoggingHandlerHolder holder = (LoggingHandlerHolder)this.owner;
			holder.logger.f("reportBinderDeath");
			n_2.y(holder.binderRef.get());
			holder.logger.f("%s : Binder has died.", holder.tag);
			Iterator iterator = holder.callbacks.iterator();

			while(iterator.hasNext()) {
				CompleterTask task = (CompleterTask)iterator.next();
				// A new exception is built for each callback, so no two completers share an
				// instance, and null completers are skipped.
				RemoteException cause = new RemoteException(String.valueOf(holder.tag).concat(" : Binder has died."));
				TaskCompleter completer = task.completer;
		
				if (completer != null)
					completer.trySetException(cause);
			}
		
			// Emptying the list after the loop keeps the already-failed callbacks from being
			// reached again.
			holder.callbacks.clear();
			// The same lock guards ConnectTask and UnbindTask while they change this owner's
			// connection state.
			synchronized (holder.lock) {
				holder.clearConnection();
			}
			break;
		default:
			ServiceCallbackHolder serviceHolder = (ServiceCallbackHolder)this.owner;
			serviceHolder.logger.f("reportBinderDeath");
			n_2.y(serviceHolder.binderRef.get());
			serviceHolder.logger.f("%s : Binder has died.", serviceHolder.tag);
			Iterator entryIterator = serviceHolder.callbacks.iterator();
	
			while(entryIterator.hasNext()) {
				ServiceCallbackEntry entry = (ServiceCallbackEntry)entryIterator.next();
				RemoteException cause = new RemoteException(String.valueOf(serviceHolder.tag).concat(" : Binder has died."));
				TaskCompleter completer = entry.completer;
	
				if (completer != null)
					completer.trySetException(cause);
			}
	
			serviceHolder.callbacks.clear();
			synchronized (serviceHolder.lock) {
				serviceHolder.clearState();
			}	
	}
  }
}
