/*
 * Base activity that creates its Hilt activity component manager on first request and routes the
 * default ViewModel factory through Hilt. The constructor registers a context-available listener
 * that runs once the activity has a context.
 */
package dalnobex;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * volatile makes the double-checked creation below publish a fully built manager to other
     * threads.
     */
    public volatile ActivityComponentManager componentManager;

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 20));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner one stops two threads
        // that both saw null from each creating one.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the platform default factory to wrap.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
