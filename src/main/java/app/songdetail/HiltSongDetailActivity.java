/*
 * Base activity for the song detail screen that inflates R.layout.activity_song_detail and takes
 * part in Hilt injection. The constructor registers a ContextInjector to run once a context is
 * available. generatedComponent lazily builds a single ActivityComponentManager, and the default
 * view-model factory is wrapped by Hilt's activity factory.
 */
package app.songdetail;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ContextInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import jp.co.oblato.fenleno.R;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltSongDetailActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltSongDetailActivity() {
        super(R.layout.activity_song_detail);
        addOnContextAvailableListener(new ContextInjector(this, 10));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check under componentLock stops two threads from building separate managers.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
