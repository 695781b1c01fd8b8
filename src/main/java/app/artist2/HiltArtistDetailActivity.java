package app.artist2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;

import jp.co.oblato.fenleno.R;

import provider.Provider2;

import viewmodel.ViewModelFactoryHelper;

/**
 * Base activity that inflates activity_artist_detail and builds its component manager on first use
 * in get2.
 */
public abstract class HiltArtistDetailActivity extends AppCompatActivity implements Provider2 {
    /**
     * Volatile, so the double-checked lock in get2 never hands out a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.b componentManager;
    public final Object componentLock = new Object();
    public boolean activityInjected = false;

    public HiltArtistDetailActivity() {
        super(R.layout.activity_artist_detail);
        // Passes 2 to ActivityContextListener, where the favorite-artist activity passes 1.
        addOnContextAvailableListener(new ActivityContextListener(this, 2));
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
        // Hands the platform default factory to ViewModelFactoryHelper along with this activity.
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
