/*
 * Base activity that builds its Hilt ActivityComponentManager lazily and registers a
 * ContextInjector with index 0, so injection runs when the context becomes available.
 * ContextInjector reads and sets the injected flag and then writes into the PlaylistActivity
 * subclass. ViewModels come through a factory that Hilt wraps around the default one.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Public so ContextInjector can test and set it; it stays false until the first injection.
     */
    public boolean injected;
    /**
     * The monitor for creating componentHolder. It is final, so every thread locks the same
     * object.
     */
    public final Object lock;
    /**
     * Volatile, so the unlocked first read in generatedComponent() sees either null or a fully constructed manager.
     */
    public volatile ActivityComponentManager componentHolder;

    public InjectedActivity() {

        this.injected = false;
        this.lock = new Object();
        // Added in the constructor, before any context exists, so the callback fires when the
        // context arrives.
        addOnContextAvailableListener(new ContextInjector(this, 0));

    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {

        if (componentHolder == null) {
            synchronized (lock) {
                // The second check inside the lock stops two threads that both saw null from
                // building two managers.
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentManager(this);
                }
            }
        }

        return componentHolder.generatedComponent();

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt as the delegate it wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
