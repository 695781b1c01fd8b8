/*
 * Gives the song detail fragment a component, a wrapped context and its injected fields.
 * generatedComponent builds the FragmentComponentManager lazily. Either onAttach overload creates
 * the context wrapper from the host context and then injects the navigator and data store once, so
 * those fields can be read only after attachment. getContext and onGetLayoutInflater hand out
 * wrapped contexts, and the ViewModel factory comes from the Hilt fragment factories wrapped
 * around the default one.
 */
package app.songdetail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import app.navigation.CoreNavigator
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

abstract class BaseHiltFragment : Fragment(), GeneratedComponentManager<Any> {
    var componentContext: android.content.ContextWrapper? = null
    var contextChecked = false
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager set by another
     * thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    /**
     * Double-checked locking: the lock is taken only while no manager exists, so at most one
     * manager is created even if threads race.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // Returns null only while there is no host context and the flag set in
        // initComponentContext is false; otherwise the wrapper is built on demand and returned.
        if (super.getContext() == null && !contextChecked) {
            return null
        } else {
            initComponentContext()
            return componentContext
        }
    }

    fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Fills the injected fields of the concrete fragment once.
    fun injectOnce() {
        // Stops the second onAttach overload from injecting again, and assumes the concrete
        // fragment is a SongDetailFragment.
        if (!injected) {
            injected = true
            val component = generatedComponent() as ActivityComponentImpl
            val fragment = this as SongDetailFragment
            val appComponent = component.singletonComponent
            fragment.coreNavigator = appComponent.historyProvider.get() as CoreNavigator
            fragment.dataStore = appComponent.createDataStoreRepository()
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectOnce()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // Throws IllegalStateException if a wrapper already exists for a different activity, that
        // is, when the fragment is re-attached to a new host.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponentContext()
        injectOnce()
    }
}
