/*
 * Hosts the notification screen with the activity_notification layout and supplies Hilt's
 * per-activity component. The constructor registers a context-available listener before anything
 * else. generatedComponent builds the ActivityComponentManager once and hands out its component.
 * getDefaultViewModelProviderFactory lets Hilt wrap the default ViewModel factory.
 */
package app.notification2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import jp.co.oblato.fenleno.R;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class NotificationActivity2 extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in generatedComponent() never lets another thread see a partly
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public NotificationActivity2() {
        super(R.layout.activity_notification);
        init();
    }

    private void init() {
        // Registered from the constructor so the listener is in place before the activity's
        // context becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this, 29));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the base factory passed here and falls back to it for ViewModels it
        // does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
