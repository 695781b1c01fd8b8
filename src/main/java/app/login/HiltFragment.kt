/*
 * Base fragment that connects the login fragment to Hilt. It lazily builds a fragment component,
 * wraps the context and layout inflater so lookups go through Hilt, and routes default view model
 * creation through Hilt's factory. Both onAttach overloads share the injected flag, so component
 * setup runs only once.
 */
package app.login

import dagger.hilt.internal.GeneratedComponentManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.auth.login.LoginFragment

abstract class HiltFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Wrapped context that getContext returns; it is created once and then reused.
     */
    @JvmField
    var componentManager: ContextWrapper? = null

    /**
     * Set from the library's getContext fix flag. When true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    @JvmField
    var contextReady = false

    @Volatile
    @JvmField
    var generatedComponentManager: FragmentComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    final override fun generatedComponent(): Any {
        // The volatile field lets callers skip the lock once the manager exists, and the second
        // check stops two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // Before attach, or after detach with the fix enabled, there is no context to hand out.
        if (super.getContext() == null && !contextReady) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        // The Activity overload shares this guard, so the component is requested only once.
        if (!injected) {
            injected = true
            // Only the casts remain; nothing is injected into the fragment
            generatedComponent() as LoginFragmentComponent
            this as LoginFragment
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning with a wrapped context means views inflated by this fragment see the Hilt
        // context.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // A fragment kept across activity recreation would return with a wrapper tied to the old
        // activity, so this check fails fast instead.
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        if (!injected) {
            injected = true
            // Only the casts remain; nothing is injected into the fragment
            generatedComponent() as LoginFragmentComponent
            this as LoginFragment
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
}
