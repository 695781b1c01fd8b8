/*
 * Base activity for the account settings screen that inflates activity_account_settings. It
 * supplies a lazily built Hilt ActivityComponentManager, and its Hilt factory wraps the activity's
 * default ViewModel factory.
 */
package app.accountsettings;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import jp.co.oblato.fenleno.R;

public abstract class BaseAccountSettingsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseAccountSettingsActivity() {
        super(R.layout.activity_account_settings);
        // Added in the constructor so the listener is registered before onCreate makes the context
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check inside the lock stops two threads from both creating one.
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
