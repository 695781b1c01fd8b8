/*
 * Attaches a fragment to a Hilt component. getContext and onGetLayoutInflater return wrapped
 * contexts created by FragmentComponentManager. The component manager is created lazily with
 * double-checked locking on componentLock. Both onAttach overloads build the context wrapper first
 * and then create the component once, guarded by injectionDone. The activity overload also checks
 * that a re-attached fragment still belongs to the same activity.
 */
package app.movie.edit

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class BaseEditMovieFragment : Fragment(), GeneratedComponentManager<Any> {
    var componentContext: ContextWrapper? =
        null
    val componentLock = Any()

    @Volatile
    var componentManager: FragmentComponentManager? =
        null
    var contextInjected = false
    /**
     * Returns null before attachment unless contextInjected was set; otherwise it ensures the
     * wrapper exists and returns it.
     */
    final override fun getContext(): Context? {
        return if (super.getContext() == null && !contextInjected) {
            null
        } else {
            ensureInjected()
            this.componentContext
        }
    }

    /**
     * Builds the wrapper only on the first call. contextInjected takes the value of the
     * FragmentGetContextFix flag for the base context.
     */
    fun ensureInjected() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(
                super.getContext()
            )
        }
    }

    /**
     * The second null check inside the lock stops two threads from each creating a manager.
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

    var injectionDone = false

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureInjected()
        if (!injectionDone) {
            injectionDone = true
            // EditMovieFragment has no injected fields; only the component is created.
            generatedComponent()
        }
    }

    /**
     * The inflater is cloned around a Hilt wrapper, so views inflated by this fragment get that
     * wrapper as their context.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, this)
        )
    }

    @Deprecated("")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = componentContext
        // Throws IllegalStateException when a fragment that already has a wrapper is attached to a
        // different activity.
        dagger.hilt.internal.Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureInjected()
        if (!injectionDone) {
            injectionDone = true
            // EditMovieFragment has no injected fields; only the component is created.
            generatedComponent()
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
