/*
 * Lazily builds one ActivityComponentManager and serves the Hilt component from it, while a
 * ContextInjector registered in the constructor runs once the activity's context becomes
 * available.
 */
package app.statistics;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ContextInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that owns a Hilt component and sends default ViewModel creation through
 * DefaultViewModelFactories.
 */
public abstract class HiltStatisticsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

  public HiltStatisticsActivity () {
    addOnContextAvailableListener( new ContextInjector (this, 8));
  }

  /**
   * volatile so the unlocked first check in generatedComponent sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: only the first caller builds the manager, later callers skip the
    // lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager (this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's own factory is passed in as the fallback for Hilt's factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

}
