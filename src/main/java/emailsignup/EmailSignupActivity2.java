/*
 * Activity base that joins the dagger Hilt activity graph. It inflates
 * R.layout.activity_email_signup through the layout constructor of AppCompatActivity and registers
 * a context-available listener. It creates the Hilt activity component manager lazily, at most
 * once, and sends default ViewModel creation through Hilt's activity factory.
 */
package emailsignup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import jp.co.oblato.fenleno.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class EmailSignupActivity2 extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the unlocked read in generatedComponent sees a fully built manager once
     * another thread has published it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public EmailSignupActivity2() {
        super(R.layout.activity_email_signup);
        // ComponentActivity dispatches this listener during onCreate, once the activity's context
        // is available.
        addOnContextAvailableListener(new ActivityContextListener(this, 9));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner check stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that Hilt's activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
