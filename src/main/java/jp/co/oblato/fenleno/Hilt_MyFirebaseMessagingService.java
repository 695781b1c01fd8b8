/*
 * Creates one ServiceComponentManager per service instance lazily with double-checked locking. On
 * the first onCreate it casts the generated component to MessagingServiceComponent and injects
 * this service, then runs the superclass's onCreate.
 */
package jp.co.oblato.fenleno;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of MyFirebaseMessagingService: injects its fields from the service component before
 * onCreate.
 */
public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
   /**
    * Volatile so a thread skipping the lock still sees a fully built manager.
    */
   private volatile ServiceComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   @Override
   public final ServiceComponentManager componentManager() {
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = new ServiceComponentManager(this);
            }
         }
      }
      return componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public void onCreate() {
      // The flag keeps injection to once per instance.
      if (!injected) {
         injected = true;
         ((MessagingServiceComponent) generatedComponent()).injectMyFirebaseMessagingService((MyFirebaseMessagingService) this);
      }
      // Runs after injection, so fields are already set when the superclass's onCreate runs.
      super.onCreate();
   }
}
