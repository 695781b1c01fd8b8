/*
 * Supplies Hilt wiring to a fragment by hand. A lazily built FragmentComponentManager provides the
 * component. A context wrapper stands in for the fragment's context and its layout inflater's
 * context. Both onAttach overloads first create the wrapper and then inject the account from the
 * singleton component, at most once per instance.
 */
package app.profile.group

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * A base class for Fragments that need to be provided by Hilt.
 */
abstract class BaseHiltFragment : Fragment(), GeneratedComponentManager<Any> {
    var componentManager: ContextWrapper? = null
    var componentContextReady = false
    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    final override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    /**
     * Before attach, this returns null unless the flag is set; after that it always returns the
     * wrapper.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !componentContextReady) {
            return null
        }
        initComponentManager()
        return componentManager
    }

    fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // The flag comes from Hilt's FragmentGetContextFix setting; when true, getContext
            // keeps returning the wrapper even after super.getContext() becomes null.
            componentContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The injected flag stops a second onAttach from injecting again. The cast means only
     * UserGroupsFragment can extend this class without a ClassCastException.
     */
    fun injectFragment() {
        if (!injected) {
            injected = true
            (this as UserGroupsFragment).account =
                (generatedComponent() as ActivityComponentImpl).singletonComponent.accountProvider.get()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        injectFragment()
    }

    /**
     * Views inflated by this fragment get a Hilt-aware context because the inflater is cloned onto
     * the wrapper.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)

        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, this)
        )
    }

    @Suppress("DEPRECATION")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextManager = componentManager
        // This throws IllegalStateException if the wrapper already exists for a different
        // activity.
        dagger.hilt.internal.Preconditions.checkState(
            contextManager == null || FragmentComponentManager.findActivity(contextManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        injectFragment()
    }

    /**
     * The default view model factory is Hilt's fragment factory, which wraps the framework
     * default.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }
}
