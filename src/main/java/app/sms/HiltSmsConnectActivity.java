/*
 * Abstract Hilt base activity that uses activity_sms_connect as its content layout. It registers
 * an ActivityContextListener, built with this activity and 6, to run once a context is available.
 * It builds its Hilt component manager on first request and routes default view models through
 * Hilt's activity factory.
 */
package app.sms;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import jp.co.oblato.fenleno.R;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSmsConnectActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile makes a manager built under the lock visible to threads that read this field
     * without locking.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Lock object used only for creating componentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltSmsConnectActivity() {
        super(R.layout.activity_sms_connect);
        addOnContextAvailableListener(new ActivityContextListener(this, 6));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // getDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt creates the view models it provides, while other
        // view models still come from the default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
