/*
 * Supplies Hilt plumbing for a fragment. It wraps the host context in a component-aware wrapper,
 * builds the fragment component manager lazily under a lock, and injects HomeFragment fields when
 * attached. Both onAttach overloads call ensureComponentManager then inject, so whichever runs
 * first injects and the second only passes the flag check. getContext hands out the wrapper, and
 * inflaters are cloned onto a wrapper too. The class casts itself to HomeFragment, so any other
 * subclass fails at injection.
 */
package app.hilt.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class HiltFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Wrapper over the host context, built once and null until the first attach or non-null
     * getContext.
     */
    var componentManager: ContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper even once super.getContext() is null after
     * detach.
     */
    var contextChecked = false

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    var injected = false

    // Lazily creates the component manager and returns its component.
    final override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // Before attach, or after detach without the flag, returns null rather than wrapping a
        // null base context.
        return if (super.getContext() == null && !contextChecked) {
            null
        } else {
            ensureComponentManager()
            componentManager
        }
    }

    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Injects the fragment's dependencies once.
    fun inject() {
        if (!injected) {
            // Set before the lookups, so a failing provider is not retried.
            injected = true
            val component = this.generatedComponent() as ActivityComponentImpl
            val homeFragment = this as HomeFragment
            val singleton = component.singletonComponent
            homeFragment.coreNavigator = singleton.historyProvider.get()
            homeFragment.eventBus = singleton.preferencesProvider.get()
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val manager = componentManager
        // Fails when an existing wrapper belongs to another activity, so one instance must not be
        // attached to two activities.
        dagger.hilt.internal.Preconditions.checkState(
            manager == null || FragmentComponentManager.findActivity(manager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        inject()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
