/*
 * Base fragment that wires the Hilt fragment component into the fragment's context, layout
 * inflater and view-model factory. On attach, or on the first getContext call,
 * initializeComponentManager wraps the host context in a FragmentComponentManager wrapper, and
 * that wrapper is returned in place of the raw context. generatedComponent lazily builds a
 * FragmentComponentManager under a lock and hands out its component. Injection runs once per
 * instance behind the injected flag and consists only of type casts. initializeComponentManager
 * must run before componentManager is read, which both onAttach overloads and getContext ensure.
 */
package app.movies

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

abstract class HiltBaseFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Null until initializeComponentManager runs; once set it is never replaced, so it stays bound
     * to the first context the fragment was attached with.
     */
    var componentManager: ContextWrapper? = null
    /**
     * Read from FragmentGetContextFix at the same moment the wrapper is built; while false,
     * getContext returns null whenever the underlying fragment has no context.
     */
    var disableGetContextFix = false

    /**
     * Set before the casts so that when both onAttach overloads run for one attach, the checks
     * happen only once.
     */
    var injected = false

    override fun getContext(): Context? {
        // With the fix enabled and no host context, null is returned without building a wrapper,
        // so a detached fragment does not report a context.
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initializeComponentManager()
            return componentManager
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries the component wrapper, so views inflated by this fragment
        // resolve through the Hilt context rather than the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentManager()
        if (!injected) {
            injected = true
            // The injector has no members to inject; only the types are checked.
            generatedComponent() as app.di2.ActivityComponentImpl
            this as MoviesFragment
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The wrapper from the first attach is kept, so attaching to a different activity fails
        // here instead of silently using the old activity's component.
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained.",
        )
        initializeComponentManager()
        if (!injected) {
            injected = true
            // The injector has no members to inject; only the types are checked.
            generatedComponent() as app.di2.ActivityComponentImpl
            this as MoviesFragment
        }
    }

    fun initializeComponentManager() {
        // Only the first call builds the wrapper and reads the flag; later calls leave both fields
        // unchanged.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Wraps the default factory so view models created for this fragment can be supplied by Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory,
        )

    val componentManagerLock = Any()

    /**
     * Volatile so the unlocked null check below sees a manager published by another thread.
     */
    @Volatile var generatedComponentManager: FragmentComponentManager? = null
    override fun generatedComponent(): Any {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (generatedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }
}
