/*
 * Base activity that lazily creates one ActivityComponentManager and hands out its component. It
 * also routes default view-model creation through the Hilt activity factory. Its constructor
 * registers a ContextInjector listener, built with 12, that runs once the context becomes
 * available.
 */
package app.tagdetail;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ContextInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * タグ詳細画面の Activity の基底クラスです。
 */
public abstract class TagDetailBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager,
     * not a partly constructed one.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public TagDetailBaseActivity() {
        addOnContextAvailableListener(new ContextInjector(this, 12));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates at most one manager even under concurrent calls. Later
        // calls skip the lock entirely.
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
