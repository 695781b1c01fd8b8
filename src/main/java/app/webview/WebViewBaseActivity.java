/*
 * Base activity for the web-view screen, wired for Hilt. It passes activity_web_view to the
 * AppCompatActivity constructor and registers an ActivityContextListener. It also builds the
 * component manager lazily and wraps the default view-model factory.
 */
package app.webview;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import jp.co.oblato.fenleno.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di2.ActivityContextListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class WebViewBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first check in generatedComponent never sees a partly constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public WebViewBaseActivity() {
        // Passing the layout id makes the superclass inflate it as the content view during
        // onCreate, so subclasses need not call setContentView.
        super(R.layout.activity_web_view);

        // Registered in the constructor so the listener is in place before onCreate runs.
        addOnContextAvailableListener(new ActivityContextListener(this, 14));
    }

    // The component manager is created lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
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
        // Hilt's factory wraps the activity's own default factory, which stays available as its
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
