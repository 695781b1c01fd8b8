/*
 * Wires a fragment to Hilt by hand. A lazily created FragmentComponentManager supplies the
 * component, and getContext and the layout inflater hand out wrapping contexts. Both onAttach
 * overloads build the context wrapper and then inject once. Injection reads coreNavigator from the
 * singleton component's historyProvider.
 */
package app.home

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class HiltFragmentBase() : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Holds the wrapping context that getContext returns; initComponentContext creates it once and
     * never replaces it.
     */
    var componentManager: ContextWrapper? = null
    /**
     * Holds the FragmentGetContextFix-disabled flag read in initComponentContext; when it is true,
     * getContext returns the wrapper even while the base context is null.
     */
    var injected = false
    /**
     * Guards injectOnce so that the assignment runs only on the first attach, since both onAttach
     * overloads call it.
     */
    var injectedFlag = false
    /**
     * Volatile together with the lock in generatedComponent() ensures only one manager is created per
     * fragment.
     */
    @Volatile
    var componentHolder: FragmentComponentManager? = null
    val componentLock = Any()

    final override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = FragmentComponentManager(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // Returns null before attach unless the flag is set, instead of wrapping a missing base
        // context.
        if (super.getContext() == null && !injected) {
            return null
        }
        initComponentContext()
        return componentManager
    }

    fun initComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectOnce()
    }

    fun injectOnce() {
        if (!injectedFlag) {
            injectedFlag = true
            // Casts both the component and this fragment to concrete types, so any subclass other
            // than RecommendedMoviesFragment throws ClassCastException here.
            val injector = generatedComponent() as ActivityComponentImpl
            this as RecommendedMoviesFragment
            coreNavigator = injector.singletonComponent.historyProvider.get()
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater with a FragmentComponentManager context wrapper, so views inflated
        // for this fragment get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val manager = componentManager
        // Fails on a re-attach to a different activity, because the existing wrapper is kept and
        // would still point at the old one.
        dagger.hilt.internal.Preconditions.checkState(
            manager == null || FragmentComponentManager.findActivity(manager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initComponentContext()
        injectOnce()
    }

    /**
     * Routes view-model creation through Hilt's fragment factory, with the framework default
     * factory as its delegate.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
