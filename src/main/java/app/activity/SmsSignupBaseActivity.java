/*
 * Abstract base for the SMS sign-up screen that hooks the activity into Hilt injection. The
 * constructor sets the screen layout and registers a context-available listener,
 * generatedComponent builds one shared ActivityComponentManager on first use, and the view model
 * factory is routed through Hilt.
 */
package app.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import jp.co.oblato.fenleno.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SmsSignupBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected;
    public SmsSignupBaseActivity() {
        super(R.layout.activity_sms_signup);
        addOnContextAvailableListener(new ActivityContextListener(this, 11));
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each creating a manager.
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
        final SmsSignupBaseActivity activity = this;
        final ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's activity factory hands view models it does not provide to baseFactory.
        return DefaultViewModelFactories.getActivityFactory(activity, baseFactory);
    }
}
