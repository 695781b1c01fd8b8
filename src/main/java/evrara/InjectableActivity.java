/*
 * Activity base that registers a context-available listener in its constructor and builds its
 * ActivityComponentManager only on first demand. The default ViewModel factory is wrapped by
 * Hilt's activity factory, so view models can receive injected dependencies.
 */
package evrara;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base activity that lazily creates its Hilt component manager and supplies the generated component.
 */
public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager {
    public final Object lock;
    public boolean injected;
    /**
     * volatile is needed for the double-checked locking below: a thread that sees a non-null
     * manager also sees it fully built.
     */
    public volatile ActivityComponentManager componentManager;

    public InjectableActivity() {
        lock = new Object();
        injected = false;
        addOnContextAvailableListener(new ActivityContextListener(this, 13));
    }

    /**
     * @return The generated component of the lazily created component manager
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // Checked again under the lock, so two threads that both pass the first check
                // still create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }
}
