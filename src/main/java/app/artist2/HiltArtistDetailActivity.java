package app.artist2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;

import jp.co.oblato.fenleno.R;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base activity that inflates activity_artist_detail and builds its component manager on first use
 * in generatedComponent.
 */
public abstract class HiltArtistDetailActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked lock in generatedComponent never hands out a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean activityInjected = false;

    public HiltArtistDetailActivity() {
        super(R.layout.activity_artist_detail);
        // Passes 2 to ActivityContextListener, where the favorite-artist activity passes 1.
        addOnContextAvailableListener(new ActivityContextListener(this, 2));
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
        // Hands the platform default factory to DefaultViewModelFactories along with this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
