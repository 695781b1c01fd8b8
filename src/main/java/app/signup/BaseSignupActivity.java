/*
 * Acts as a Hilt-aware base for the signup activity. It passes the layout to the superclass and
 * registers a listener that runs once a context is available. It also lazily owns the activity's
 * generated component and routes default view model creation through Hilt's factory.
 */
package app.signup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import jp.co.oblato.fenleno.R;

import app.di2.ActivityContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseSignupActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public BaseSignupActivity() {
        super(R.layout.activity_sms_signup);
        // Registered in the constructor, so it is already in place when the activity dispatches
        // its context-available event.
        addOnContextAvailableListener(new ActivityContextListener(this, 12));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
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
        // Wraps the activity's default factory so Hilt can supply the view models it knows about,
        // with the default factory used for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
