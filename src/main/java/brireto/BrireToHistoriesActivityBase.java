/*
 * A Hilt base activity that opens the screen's layout and builds its activity component lazily.
 * The constructor registers ContextInjector with kind 6, which runs once the activity's context
 * becomes available. Both d and generatedComponent return the same component. The view model
 * factory goes through Hilt.
 */
package brireto;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ContextInjector;
import jp.co.oblato.fenleno.R;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of the screen (its layout: a toolbar over the list): registers ContextInjector (kind 6) for member injection and builds
 * the activity component on first request.
 */
public abstract class BrireToHistoriesActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BrireToHistoriesActivityBase() {
        super(R.layout.activity_gift_point_histories);
        // This is registered in the constructor so that it is already in place when the
        // context-available callbacks run during onCreate.
        addOnContextAvailableListener(new ContextInjector(this, 6));
    }

    public final Object d() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field makes a manager built by one thread
            // visible to the others, and the lock stops two threads from each building one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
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
