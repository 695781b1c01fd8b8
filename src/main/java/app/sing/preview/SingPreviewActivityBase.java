/*
 * Hilt plumbing for the preview activity: the constructor registers a listener that runs once the
 * context is available, and the component manager is built lazily, once. The view-model factory
 * routes through Hilt's activity factory so that injected view models can be created.
 */
package app.sing.preview;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of SingPreviewActivity: builds the activity component on first use and injects the
 * activity's fields when its context becomes available.
 */
public abstract class SingPreviewActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager.
     * componentLock guards only its first creation.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SingPreviewActivityBase() {
        addOnContextAvailableListener(new ActivityContextListener(this, 30));
    }

    @Override
    public final Object generatedComponent() {
        // Checked outside the lock to skip locking once the manager is set, and again inside so
        // that two racing threads build only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
