package app.artist2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;

import jp.co.oblato.fenleno.R;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base activity that inflates activity_add_edit_favorite_artist and builds its component manager
 * on first use in generatedComponent.
 */
public abstract class HiltAddEditFavoriteArtistActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a manager created under the lock in generatedComponent is fully visible to threads that read
     * it without the lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean activityInjected = false;

    public HiltAddEditFavoriteArtistActivity() {
        super(R.layout.activity_add_edit_favorite_artist);
        // Passes 1 to ActivityContextListener. HiltArtistDetailActivity passes 2.
        addOnContextAvailableListener(new ActivityContextListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager once, with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory instead of replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
