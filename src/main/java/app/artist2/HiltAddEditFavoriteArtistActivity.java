package app.artist2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;

import jp.co.oblato.fenleno.R;

import provider.Provider2;

import viewmodel.ViewModelFactoryHelper;

/**
 * Base activity that inflates activity_add_edit_favorite_artist and builds its component manager
 * on first use in get2.
 */
public abstract class HiltAddEditFavoriteArtistActivity extends AppCompatActivity implements Provider2 {
    /**
     * Volatile, so a manager created under the lock in get2 is fully visible to threads that read
     * it without the lock.
     */
    public volatile dagger.hilt.android.internal.managers.b componentManager;
    public final Object componentLock = new Object();
    public boolean activityInjected = false;

    public HiltAddEditFavoriteArtistActivity() {
        super(R.layout.activity_add_edit_favorite_artist);
        // Passes 1 to ActivityContextListener. HiltArtistDetailActivity passes 2.
        addOnContextAvailableListener(new ActivityContextListener(this, 1));
    }

    @Override
    public final Object get2() {
        // Creates the component manager once, with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory instead of replacing it.
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
