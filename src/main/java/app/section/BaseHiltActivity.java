/*
 * Supplies the Hilt activity component on demand and routes default view-model creation through
 * Hilt's factory. generatedComponent builds the component manager lazily the first time any caller
 * asks, under componentLock, and reuses it afterwards. The constructor registers a
 * context-available listener, which runs once the activity's context exists.
 */
package app.section;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di2.ActivityContextListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager written by one thread inside the lock is seen fully built by
     * threads that read it without locking.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseHiltActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 19));
    }

    @Override
    public final Object generatedComponent() {
        // The outer test skips locking once the manager is set. The inner test stops two threads
        // that both saw null from each creating a manager.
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
        // Wraps the framework's default factory in Hilt's, so Hilt view models can be created
        // while others still fall back to the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
