/*
 * Base activity that supplies Hilt with its activity component and view-model factory. The
 * constructor registers a listener to run once a context is available, and the component manager
 * is created on first request. View models are obtained through Hilt's factory wrapped around the
 * default one.
 */
package app.group;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.di2.ActivityContextListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to false in the constructor; nothing in this class sets it to true.
     */
    public boolean injected;

    public HiltActivity() {
        injected = false;
        addOnContextAvailableListener(new ActivityContextListener(this, 17));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // The outer null check skips locking once the manager exists. The inner check, under
        // componentLock, stops two threads from both creating it, and volatile makes the finished
        // manager visible to all threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory, so view models meant for Hilt
        // injection get their dependencies and all others still come from the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
