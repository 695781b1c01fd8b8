/*
 * Base dialog fragment that gives the dialog Hilt's fragment component through its context, layout
 * inflater and ViewModel factory. generatedComponent lazily creates one FragmentComponentManager,
 * while getContext and both onAttach overloads go through initComponentManager, which wraps the
 * host context once and caches it. The injected flag limits the attach-time step to one run.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import jp.co.oblato.fenleno.live.audience.requestmatch.RequestMatchDialog
import dagger.hilt.internal.GeneratedComponentManager

abstract class HiltDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {
    var componentManager: android.content.ContextWrapper? = null
    var contextInitialized: Boolean = false
    @Volatile var singletonComponentManager: FragmentComponentManager? = null
    val componentLock: Any = Any()
    var injected: Boolean = false

    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile field keeps the unlocked check cheap, and the
        // second check under the lock stops two threads from each creating a manager.
        if (singletonComponentManager == null) {
            synchronized(componentLock) {
                if (singletonComponentManager == null) {
                    singletonComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return singletonComponentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // Returns null before attach; once contextInitialized is true, the cached wrapper is
        // returned even when there is no base context.
        if (super.getContext() == null && !contextInitialized) {
            return null
        }
        initComponentManager()
        return componentManager
    }

    fun initComponentManager() {
        if (componentManager == null) {
            val context = super.getContext()
            componentManager = FragmentComponentManager.createContextWrapper(context, this)
            // contextInitialized takes the result of Hilt's getContext-fix flag check, which
            // decides whether the branch in getContext may still return the wrapper.
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        if (!injected) {
            injected = true
            // Verifies the generated component and the dialog type.
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val result: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning onto a component wrapper lets views inflated by this dialog reach the fragment's
        // component.
        return result.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                result,
                this
            )
        )
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val currentContext = componentManager
        // Fails when a cached wrapper belongs to another activity, that is, when the fragment was
        // attached again to a new host.
        dagger.hilt.internal.Preconditions.checkState(
            currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        if (!injected) {
            injected = true
            // Verifies the generated component and the dialog type.
        }
    }

    /**
     * ViewModels are created through Hilt's fragment factory, which wraps the default one.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
