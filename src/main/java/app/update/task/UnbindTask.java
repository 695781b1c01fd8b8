/*
 * Releases a service connection in one of two ways, chosen by kind. Kind 0 counts down the owner's
 * users under its lock and unbinds only when the last one leaves. Any other kind removes the death
 * recipient from the linked service binder and forgets the service.
 */
package app.update.task;

import android.support.v4.media.r_2;

public final class UnbindTask extends CompleterTask {
  /** 0: owner is a LoggingHandlerHolder; any other value: owner is a service connection. */
  public final int kind;
  public final Object owner;

  public UnbindTask(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void execute() {
    switch (this.kind) {
      case 0:
        synchronized (((LoggingHandlerHolder)this.owner).lock) {
          // The get() check stops the count at zero. Example: a count of 2 becomes 1 and the
          // connection stays open; a count of 1 becomes 0 and, if a service is present,
          // unbindService runs; a count of 0 is not decremented and falls through to the same
          // branches.
          if (((LoggingHandlerHolder)this.owner).connectionCount.get() > 0 && ((LoggingHandlerHolder)this.owner).connectionCount.decrementAndGet() > 0) {
            ((LoggingHandlerHolder)this.owner).logger.f("Leaving the connection open for other ongoing calls.");
          } else if (((LoggingHandlerHolder)this.owner).service != null) {
            ((LoggingHandlerHolder)this.owner).logger.f("Unbind from service.");
            ((LoggingHandlerHolder)this.owner).context.unbindService(((LoggingHandlerHolder)this.owner).serviceConnection);
            ((LoggingHandlerHolder)this.owner).connected = false;
            ((LoggingHandlerHolder)this.owner).service = null;
            ((LoggingHandlerHolder)this.owner).serviceConnection = null;
            ((LoggingHandlerHolder)this.owner).clearConnection();
          } else {
            ((LoggingHandlerHolder)this.owner).clearConnection();
          }
        }
        return;
      default:
        // Unlinking stops the death recipient from firing for a binder that is being released;
        // service is then nulled and connected cleared.
        r_2 connection = (r_2)this.owner;
        ((LoggingHandlerHolder)connection.b).logger.f("unlinkToDeath");
        ((LoggingHandlerHolder)connection.b).service.asBinder().unlinkToDeath(((LoggingHandlerHolder)connection.b).deathRecipient, 0);
        ((LoggingHandlerHolder)connection.b).service = null;
        ((LoggingHandlerHolder)connection.b).connected = false;
        return;
    }
  }
}
