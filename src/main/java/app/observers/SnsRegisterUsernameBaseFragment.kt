/*
 * Provides the Hilt setup for the username registration fragment in the SNS signup flow. The host
 * context is wrapped so that lookups go through a lazily created FragmentComponentManager. The
 * layout inflater and the ViewModel factory use the same fragment scope. onAttach must run first
 * to build the wrapper, and a retained instance re-attached to another activity fails the state
 * check.
 */
package app.observers

import dagger.hilt.internal.GeneratedComponentManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameForSnsFlowFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class SnsRegisterUsernameBaseFragment : Fragment, GeneratedComponentManager<Any> {
    private var contextWrapper: ContextWrapper? = null
    private var contextReady = false
    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Guards the one-time block, so attaching through either overload runs it only once per
     * fragment instance.
     */
    private var injected = false
    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    constructor() : super()

    override fun getContext(): Context? {
        // Returns null when the fragment has no host and no wrapper was kept through the
        // fix-disabled flag. Otherwise it returns the already built wrapper.
        if (super.getContext() == null && !contextReady) {
            return null
        } else {
            ensureInjected()
            return contextWrapper
        }
    }

    private fun ensureInjected() {
        if (contextWrapper == null) {
            // Runs only while the wrapper is null, so the first host context fixes the wrapper for
            // this instance.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context : Context) {
        super.onAttach(context)
        ensureInjected()
        if (!injected) {
            injected = true
            generatedComponent() as app.di2.ActivityComponentImpl
            this as RegisterUsernameForSnsFlowFragment
        }
    }

    override fun onGetLayoutInflater(savedInstanceState : Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater with a fragment-scoped wrapper, so views inflated here resolve
        // through the same component as the fragment.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this))
    }

    override fun onAttach(activity : Activity) {
        super.onAttach(activity)
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                    + " be retained."
        )
        ensureInjected()
        if (!injected) {
            injected = true
            generatedComponent() as app.di2.ActivityComponentImpl
            this as RegisterUsernameForSnsFlowFragment
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
