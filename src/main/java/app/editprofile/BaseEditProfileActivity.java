/*
 * Base activity for the edit-profile screen that inflates activity_edit_profile and wires it into
 * Hilt. The constructor registers a context-available listener, and generatedComponent lazily
 * builds a single ActivityComponentManager per activity. The default view-model factory is wrapped
 * by Hilt's factory, so view models obtained from this activity can receive injected dependencies.
 */
package app.editprofile;

import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityContextListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import jp.co.oblato.fenleno.R;

public abstract class BaseEditProfileActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile makes the double-checked locking in generatedComponent work: without it, another
     * thread could see a partly constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseEditProfileActivity() {
        super(R.layout.activity_edit_profile);
        // Registered before any context exists, so the listener fires when ComponentActivity
        // reports the context as available during onCreate.
        addOnContextAvailableListener(new ActivityContextListener(this, 15));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /** Enables the toolbar's menu items only while a profile is loaded. */
    public final void updateMenu(boolean enabled) {
        // Requires a view with id toolbar in the inflated layout; an empty menu simply leaves the
        // loop without work.
        Menu menu = ((Toolbar) findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(enabled);
        }
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
