/*
 * Lazily builds an ActivityComponentManager the first time generatedComponent is called, and wraps
 * the default ViewModel factory with the activity factory from DefaultViewModelFactories. The
 * constructor registers a context-available listener, so it runs once the activity has a context.
 */
package app.export;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile makes a manager assigned inside the lock visible to threads that read it on the
     * unlocked fast path.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 26));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check, made under the lock, ensures two threads that both passed the
                // first check create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed in as the base that the returned factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
