/*
 * Base activity that passes its layout to the superclass constructor and registers a
 * context-available listener there, so the listener is in place before the activity is created.
 * View models come from a factory that wraps the default one.
 */
package app.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di2.ActivityContextListener;

import jp.co.oblato.fenleno.R;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Activity base that builds its component lazily and exposes it through GeneratedComponentManager. Every
 * subclass starts with the same layout.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * volatile lets the unlocked first check see a fully built manager that another thread has
     * published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        super(R.layout.activity_activate_account);
        addOnContextAvailableListener(new ActivityContextListener(this, 5));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once, guarded by double-checked locking.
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
        // Hilt's activity factory wraps the default factory passed in, which stays available as
        // the fallback for view models it does not handle itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
