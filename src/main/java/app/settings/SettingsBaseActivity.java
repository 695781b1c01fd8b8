/*
 * Base activity that lazily creates one ActivityComponentManager and hands out its component. It
 * also routes default view-model creation through the Hilt activity factory. Its constructor
 * registers a ContextInjector listener that runs once the activity's context becomes available.
 */
package app.settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ContextInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * 設定画面の Activity の基底クラスです。
 */
public abstract class SettingsBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager,
     * not a partly constructed one.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SettingsBaseActivity() {
        addOnContextAvailableListener(new ContextInjector(this, 7));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates at most one manager even when several threads ask at
        // once. After the first call, no caller takes the lock.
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
        // The superclass factory is passed in as the delegate of the Hilt activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
