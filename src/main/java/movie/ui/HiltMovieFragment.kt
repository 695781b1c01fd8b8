/*
 * Base fragment that builds its dependency component lazily and injects a LiveMovieFragment on
 * attach. Either onAttach overload first calls ensureComponentManager, which wraps the host
 * context, and then inject. inject builds the component through generatedComponent and stores a
 * navigator, an event emitter and a new PlayerController in the subclass. getContext and the
 * layout inflater both hand out component-aware context wrappers, so code in the subclass sees the
 * wrapped context rather than the raw host.
 */
package movie.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import app.di2.context
import app.event2.EventEmitter
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import app.navigation.CoreNavigator
import dagger.hilt.internal.GeneratedComponentManager
import player.PlayerController
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class HiltMovieFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Created once by ensureComponentManager and returned by getContext from then on.
     */
    var componentManager: ContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper even after the host context has gone null.
     */
    var injected = false

    /**
     * Volatile together with componentLock gives double-checked locking, so at most one manager is
     * built even when threads race.
     */
    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null
    val componentLock = Any()
    /**
     * Both onAttach overloads call inject, so this flag makes injection run only once.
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
        // Before attach, with the flag off, this behaves like a plain fragment and returns null.
        if (super.getContext() == null && !this.injected) {
            return null
        }
        ensureComponentManager()
        return this.componentManager
    }

    fun ensureComponentManager() {
        if (this.componentManager == null) {
            // injected is set only here, next to the wrapper, so getContext reaches this with a
            // null host context only after the wrapper already exists.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (this.injectionDone) {
            return
        }
        this.injectionDone = true
        val injector = generatedComponent()
        // Both casts throw ClassCastException unless the subclass is LiveMovieFragment and the
        // component is ActivityComponentImpl.
        val liveMovieFragment = this as LiveMovieFragment
        val activityComponentImpl = injector as ActivityComponentImpl
        val appComponent = activityComponentImpl.singletonComponent
        liveMovieFragment.coreNavigator = appComponent.historyProvider.get() as CoreNavigator
        liveMovieFragment.eventEmitter = appComponent.preferencesProvider.get() as EventEmitter
        val applicationContext = appComponent.contextHolder.context
        // The application context is checked for null before ContextHelper is built from it.
        dagger.internal.Preconditions.checkNotNullFromProvides(applicationContext)
        liveMovieFragment.playerController = PlayerController(applicationContext)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val onGetLayoutInflater = super.onGetLayoutInflater(bundle)
        // Views inflated through this inflater receive the wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        // Throws if the fragment is attached again to a different activity than the one the
        // existing wrapper belongs to.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentManager()
        inject()
    }

    /**
     * The framework default factory is passed in, so the returned factory is built around it.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
