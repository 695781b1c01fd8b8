/*
 * Provides the Hilt setup for the username registration fragment. It wraps the host context so
 * that lookups go through a lazily built FragmentComponentManager, and it sends view inflation and
 * ViewModel creation through that same fragment scope. onAttach builds the wrapper and then runs a
 * one-time block. After that, getContext and generatedComponent can be called at any time. The
 * activity check refuses a second attach to a different activity.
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
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class RegisterUsernameBaseFragment : Fragment, GeneratedComponentManager<Any> {
    private var contextWrapper: ContextWrapper? = null
    private var contextReady = false
    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Both onAttach overloads share this flag, so the one-time block runs once per instance even
     * if both overloads fire.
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
        // There is no host context before attach, or after detach unless the fix-disabled flag was
        // recorded. In that case null is returned instead of building a wrapper.
        if (super.getContext() == null && !contextReady) {
            return null
        } else {
            ensureInjected()
            return contextWrapper
        }
    }

    private fun ensureInjected() {
        if (contextWrapper == null) {
            // The wrapper is built only once and later calls keep the first one, which is why
            // onAttach(Activity) checks that its activity matches.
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
            this as RegisterUsernameFragment
        }
    }

    override fun onGetLayoutInflater(savedInstanceState : Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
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
            this as RegisterUsernameFragment
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
