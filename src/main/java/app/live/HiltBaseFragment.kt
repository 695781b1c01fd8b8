/*
 * Gives fragments a lazily built dependency component, a component-aware context and layout
 * inflater, and one-time injection into a LiveFragment. Either onAttach overload first sets up the
 * wrapped context and then injects. Injection reads the activity-level component from
 * generatedComponent to reach the singleton bindings. The activity overload also checks that a
 * repeated attach comes from the same activity. View models use Hilt's fragment factory layered
 * over the default one.
 */
package app.live

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import app.di2.SingletonComponentImpl
import app.event2.EventEmitter
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.navigation.CoreNavigator
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class HiltBaseFragment : Fragment(), GeneratedComponentManager<Any> {
    var componentContext: ContextWrapper? = null
    var contextInjected = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Object()
    var injectionDone = false

    /**
     * Double-checked locking: the volatile field lets the unlocked null test skip the lock once
     * the manager exists, and the lock stops two threads from each creating a manager.
     */
    final override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = FragmentComponentManager(this)
                }
            }
        }
        return this.componentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // Before attach, unless the flag below was set, this returns null instead of wrapping a
        // missing base context.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // When the library flag reports the fix disabled, getContext keeps returning the
            // wrapper even after super.getContext() turns null.
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectOnce() {
        if (injectionDone) {
            return
        }
        // Set before the lookups so a second onAttach skips injection; the casts below require
        // this to be a LiveFragment and the component an ActivityComponentImpl.
        injectionDone = true
        val injector = generatedComponent()
        val fragment = this as LiveFragment
        val singletonComponent: SingletonComponentImpl = (injector as ActivityComponentImpl).singletonComponent
        fragment.coreNavigator = singletonComponent.historyProvider.get() as CoreNavigator
        // Resolves the event emitter binding; the instance itself is not kept.
        singletonComponent.preferencesProvider.get() as EventEmitter
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectOnce()
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(bundle)
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext2 = componentContext
        dagger.hilt.internal.Preconditions.checkState(
            componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        injectOnce()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
