/*
 * Hilt base class for a Service that builds its dependency component lazily and injects the
 * service once in onCreate. generatedComponent creates the ServiceComponentManager on first use
 * under a lock. onCreate casts the component and this service to their concrete types and fills
 * three AgoraService fields from singleton-component providers before Service setup runs.
 */
package app.agora;

import android.app.Service;

import app.di2.FragmentComponentImpl;
import app.di2.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import jp.co.oblato.fenleno.live.service.AgoraService;

public abstract class HiltServiceBase extends Service implements GeneratedComponentManager {
   public volatile ServiceComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: componentManager is volatile, and the second null check inside the
      // lock stops two threads from creating two managers.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ServiceComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public  void onCreate() {
      // The flag stops a second onCreate from injecting again.
      if (!injected) {
         injected = true;
         FragmentComponentImpl fragmentComponentImpl = (FragmentComponentImpl) generatedComponent();
         // Only subclasses that are AgoraService can run here; any other subclass fails this cast.
         AgoraService agoraService = (AgoraService) this;
         SingletonComponentImpl singletonComponentImpl = fragmentComponentImpl.singletonComponent;
         agoraService.eventBus = singletonComponentImpl.preferencesProvider.get();
         agoraService.applicationScope = singletonComponentImpl.notificationProvider.get();
         agoraService.presenceManager = singletonComponentImpl.searchProvider.get();
      }
      // Runs after injection, so the fields are set before Service setup continues.
      super.onCreate();
   }
}
