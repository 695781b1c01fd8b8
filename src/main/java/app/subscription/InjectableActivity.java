/*
 * Base activity that sets up Hilt injection. The constructor registers an injection listener,
 * generatedComponent lazily creates one activity component manager and reuses it, and the default
 * view model factory is wrapped by Hilt's factory.
 */
package app.subscription;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ContextInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;

   public InjectableActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Registered in the constructor so the listener runs as soon as a context is attached, which
      // is ahead of onCreate.
      this.addOnContextAvailableListener(new ContextInjector(this, 11));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on the volatile field means concurrent first calls build only one
      // manager.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
   }
}
