/*
 * Base activity that supplies Hilt injection support. The constructor registers an
 * ActivityContextListener so its work runs once a context is available. generatedComponent lazily
 * creates a single ActivityComponentManager, and the default ViewModel factory is wrapped by
 * Hilt's activity factory.
 */
package live.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseLiveActivity extends AppCompatActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public boolean injected = false;
    public volatile ActivityComponentManager componentManager;

    public BaseLiveActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 18));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unsynchronized read see a fully
        // built manager, and the second check under componentLock stops two threads from creating
        // two managers.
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
        return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }
}
