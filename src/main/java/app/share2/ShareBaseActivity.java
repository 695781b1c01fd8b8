/*
 * Base activity that supplies a Hilt activity component and a Hilt ViewModel factory. The
 * component manager is built lazily under a lock on the first generatedComponent call; the factory
 * wraps AppCompatActivity's default one.
 */
package app.share2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


public abstract class ShareBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ShareBaseActivity() {
        // Added at construction so the listener runs once the context becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this, 28));
    }

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so racing threads create one manager; volatile
                // makes the assignment visible to all threads.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
