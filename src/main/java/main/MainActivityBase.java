/*
 * Builds the activity's Hilt component lazily with double-checked locking and routes the default
 * view-model factory through Hilt; injection runs from the context-available listener added in the
 * constructor.
 */
package main;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ContextInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import jp.co.oblato.fenleno.R;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of MainActivity: inflates activity_main and creates its component on first request.
 */
public abstract class MainActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread that reads it non-null also sees the manager fully built; componentLock
     * guards only its creation.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MainActivityBase() {
        super(R.layout.activity_main);
        // ContextInjector's default case injects MainActivity.
        addOnContextAvailableListener(new ContextInjector(this, 13));
    }

    public final Object d() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two threads racing past the first check build
                // just one manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves the view models it knows and falls back to the platform factory
        // for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
