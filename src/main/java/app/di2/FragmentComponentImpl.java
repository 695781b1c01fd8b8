/*
 * Service component that injects MyFirebaseMessagingService by assigning its three fields straight
 * from the shared singleton component.
 */
package app.di2;

import jp.co.oblato.fenleno.MyFirebaseMessagingService;

public final class FragmentComponentImpl implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ServiceComponent, jp.co.oblato.fenleno.MessagingServiceComponent, coreservice.CoreServiceComponent, liveservice.LiveServiceComponent {
   public final SingletonComponentImpl singletonComponent;

   public FragmentComponentImpl(SingletonComponentImpl singletonC) {
      this.singletonComponent = singletonC;
   }

   @Override
   public void injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
      // The fields are assigned in this order, and each injection call reads the values again from
      // the singleton component's methods and its searchProvider.
      service.dataStore = singletonComponent.createDataStoreRepository();
      service.repository = singletonComponent.createAccountUseCase();
      service.presenceManager = singletonComponent.searchProvider.get();
   }
}
