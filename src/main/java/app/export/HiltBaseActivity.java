package app.export;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;

import viewmodel.ViewModelFactoryHelper;

import provider.Provider2;

/**
 * Base activity that builds its component manager lazily on the first get() call.
 */
public abstract class HiltBaseActivity extends AppCompatActivity implements Provider2 {
    /**
     * volatile is needed for double-checked locking, so other threads never see a partly built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.b componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        // The listener is registered in the constructor, so it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this, 26));
    }

    @Override
    public final Object get() {
        // Lazily creates the component manager with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.b(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
