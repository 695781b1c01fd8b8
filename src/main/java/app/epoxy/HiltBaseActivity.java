/*
 * Base activity that inflates the profile layout, lazily builds one Hilt activity component
 * manager for generatedComponent, and lets Hilt wrap the default ViewModel factory.
 */
package app.epoxy;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ContextInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import jp.co.oblato.fenleno.R;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltBaseActivity() {
        super(R.layout.activity_profile);
        this.componentLock = new Object();
        this.injected = false;
        // Added in the constructor so it runs once a context is attached.
        this.addOnContextAvailableListener(new ContextInjector(this, 1));
    }

    public final Object d() {
        // Double-checked locking: volatile makes a manager built by one thread visible to the
        // unlocked check in other threads, and the second check under componentLock stops two
        // threads from both creating one.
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
    public final Object generatedComponent() {
        return d();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
