/*
 * Hilt base activity: the activity component is built lazily and handed out through
 * generatedComponent(), and view models come from Hilt's activity factory wrapped around the
 * default one.
 */
package app.badges2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ContextInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of the screen: registers ContextInjector (kind 2) for member injection and builds
 * the activity component on first request.
 */
public abstract class BadgesActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked null check in d() sees a manager that another thread has finished
     * publishing.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BadgesActivityBase() {
        addOnContextAvailableListener(new ContextInjector(this, 2));
    }

    /**
     * Double-checked locking: only the first caller takes componentLock and creates the manager,
     * and later calls skip the lock.
     */
    public final Object d() {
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
    public final Object generatedComponent() {
        return d();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles its own view models and falls back to the superclass default for
        // the others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
