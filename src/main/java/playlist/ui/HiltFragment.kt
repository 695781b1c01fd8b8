/*
 * Base fragment that connects the playlists fragment to a Dagger Hilt component. Attaching
 * (onAttach) creates a context wrapper tied to the fragment and then runs the one-time inject
 * step. getContext and the layout inflater both hand out that wrapper, so lookups go through the
 * fragment's component and not the raw activity. The component itself is built lazily on first
 * request, and the ViewModel factory is wrapped by Hilt's default fragment factory.
 */
package playlist.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import profileplaylist.PlaylistsFragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.navigation.CoreNavigator

abstract class HiltFragment : Fragment(), GeneratedComponentManager<Any> {
    var disableGetContext = false

    /**
     * Marked volatile so that the unlocked null check in generatedComponent sees a holder written
     * by another thread.
     */
    @Volatile
    var componentHolder: FragmentComponentManager? = null

    val componentLock = Any()
    var injected = false
    var componentManager: ContextWrapper? = null

    /**
     * Uses double-checked locking, so concurrent first calls still create exactly one
     * FragmentComponentManager.
     */
    final override fun generatedComponent(): Any {
        if (this.componentHolder == null) {
            synchronized(this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = FragmentComponentManager(this)
                }
            }
        }
        return this.componentHolder!!.generatedComponent()
    }

    /**
     * Returns null while the fragment has no base context, unless disableGetContext is set. In
     * every other case it returns the wrapper, which it creates on first use.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !this.disableGetContext) {
            return null
        }
        ensureComponentManager()
        return this.componentManager
    }

    /**
     * The wrapper is built only once, from the first non-wrapped context. The flag is read from
     * that same context when the wrapper is created.
     */
    fun ensureComponentManager() {
        if (this.componentManager == null) {
            val context = super.getContext()
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this)
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(
                super.getContext()
            )
        }
    }

    /**
     * The injected flag makes this run once, even though both onAttach overloads call it.
     */
    fun inject() {
        if (!this.injected) {
            this.injected = true
            val injector = this.generatedComponent() as PlaylistsFragmentComponent
            val fragment = this as PlaylistsFragment
            val navigator = (injector as ActivityComponentImpl).singletonComponent.historyProvider.get() as CoreNavigator
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    /**
     * Each inflater is cloned around a wrapper so that views inflated by this fragment receive the
     * fragment-scoped context.
     */
    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        // If a wrapper already exists, its activity must be the one now attaching. Otherwise
        // reattaching a kept fragment to a new activity fails here with the given message.
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(
                componentManager
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        inject()
    }

    /**
     * Every viewModels() lookup goes through Hilt's factory, which wraps the fragment's default
     * factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
