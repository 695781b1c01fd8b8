/*
 * Base fragment for MovieListFragment that sets up the same lazily built component and wrapped
 * context as the movie fragment's base class, but injects nothing. Each onAttach overload creates
 * the wrapper first and then, the first time only, builds the component and casts it and the
 * fragment to their expected types. The casts throw if either the component or the subclass does
 * not match. getContext and the inflater hand out the component-aware wrapper.
 */
package movie.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class HiltSecondaryFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Built once by ensureComponentManager and returned by getContext from then on.
     */
    var componentManager: ContextWrapper? = null
    /**
     * Taken from FragmentGetContextFix; when true, getContext keeps returning the wrapper after
     * the host context is gone.
     */
    var injected = false

    /**
     * Volatile together with componentLock gives double-checked locking, so generatedComponent
     * builds the manager once.
     */
    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null
    val componentLock = Any()
    /**
     * Set by whichever onAttach overload runs first.
     */
    var injectionDone = false

    final override fun generatedComponent(): Any {
        if (this.generatedComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return this.generatedComponentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // Before attach, with the flag off, this returns null like a plain fragment.
        if (super.getContext() == null && !this.injected) {
            return null
        }
        ensureComponentManager()
        return this.componentManager
    }

    fun ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The manager must exist before generatedComponent and the casts. injectionDone makes the second onAttach
     * overload skip the checks.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (this.injectionDone) {
            return
        }
        this.injectionDone = true
        // Nothing to inject; the casts only check the component and fragment types.
        val secondaryFragmentInjector = generatedComponent() as MoviesFragmentComponent
        val movieListFragment = this as MovieListFragment
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val onGetLayoutInflater = super.onGetLayoutInflater(bundle)
        // Layouts inflated through this inflater get the wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        // Throws if the fragment is attached again to a different activity from the one its
        // wrapper holds.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentManager()
        if (this.injectionDone) {
            return
        }
        this.injectionDone = true
        // Nothing to inject; the casts only check the component and fragment types.
        val secondaryFragmentInjector = generatedComponent() as MoviesFragmentComponent
        val movieListFragment = this as MovieListFragment
    }

    /**
     * The factory is built around the framework default factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
