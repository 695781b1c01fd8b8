/*
 * Base activity that lets Hilt supply a dependency component and view-model factory. The
 * constructor registers an ActivityContextListener that runs once a context is available.
 * generatedComponent builds the ActivityComponentManager on first use and returns its component.
 * getDefaultViewModelProviderFactory wraps the stock factory through Hilt.
 */
package app.auth3;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di2.ActivityContextListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AuthBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first check in generatedComponent never sees a partly constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AuthBaseActivity() {
        // Registered in the constructor so the listener is in place before onCreate runs.
        addOnContextAvailableListener(new ActivityContextListener(this, 10));
    }

    // The component manager is created lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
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
