/*
 * Runs once a service binder is available. It converts the binder to the update-service interface,
 * stores it on the owning holder, links the holder's death recipient to it, and then runs and
 * clears every queued callback in list order.
 */
package app.update.task;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.v4.media.r_2;

import com.google.android.play.core.appupdate.internal.zzd;
import com.google.android.play.core.appupdate.internal.zze;
import com.google.android.play.core.appupdate.internal.zzf;

import java.util.Iterator;

public final class ServiceLinkTask extends CompleterTask {

  public final IBinder binder;
  public final r_2      holder;

  public ServiceLinkTask(r_2 holder, IBinder binder) {
    this.holder = holder;
    this.binder = binder;
  }

  @Override
  public final void execute() {
    // Built with the no-argument super constructor, so any exception thrown here is discarded by
    // CompleterTask.run.
    r_2 connection = holder;
    LoggingHandlerHolder owner = (LoggingHandlerHolder)connection.b;
    int ignored = zze.a;
    zzf service;
    if (binder == null) {
      service = null;
    } else {
      // Use the local implementation when the binder lives in this process, else wrap it in a proxy.
      IInterface local = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
      service = local instanceof zzf ? (zzf) local : new zzd(binder);
    }
	owner.service = service;

    ((LoggingHandlerHolder)connection.b).logger.f("linkToDeath");

    // A failed linkToDeath is caught and passed to logger.d, so the queued callbacks still run.
    try {
      ((LoggingHandlerHolder)connection.b).service.asBinder().linkToDeath(((LoggingHandlerHolder)connection.b).deathRecipient, 0);
    } catch (RemoteException e) {
      ((LoggingHandlerHolder)connection.b).logger.d(e, "linkToDeath failed", new Object[0]);
    }

    ((LoggingHandlerHolder)connection.b).connected = false;
    // Callbacks run on this thread in list order, and the list is cleared only after all of them
    // have finished.
    Iterator iterator = ((LoggingHandlerHolder)connection.b).callbacks.iterator();

    while(iterator.hasNext()) {
      Runnable runnable = (Runnable)iterator.next();
      runnable.run();
    }

    ((LoggingHandlerHolder)connection.b).callbacks.clear();
  }
}
