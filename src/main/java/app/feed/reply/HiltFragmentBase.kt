/*
 * Supplies injection by hand for the feed fragment. The context and layout inflater are wrapped in
 * Hilt's component context, and the component manager is created lazily. The navigator is read
 * from the singleton component and assigned once on attach. Each onAttach overload wraps the
 * context before injecting, so the component has a host to resolve from. The Activity overload
 * also checks that a re-attach uses the same activity the wrapper was built on, and the view-model
 * factory is replaced with Hilt's so viewModels() in the subclass resolves through it.
 */
package app.feed.reply

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.navigation.CoreNavigator
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base class for [FeedListFragment].
 *
 * Hilt injection is performed by [injectIfNeeded].
 */
abstract class HiltFragmentBase : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Built once from the first attach context and reused afterwards; nothing shown clears it.
     */
    private var componentContext: ContextWrapper? = null

    /**
     * Double-checked locking: Volatile makes the assignment visible to other threads, and the lock
     * ensures only one manager is created.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * When true, getContext keeps returning the wrapper even after the host context has gone null.
     */
    private var contextAssigned = false
    private var injected = false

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

    final override fun getContext(): Context? =
        if (super.getContext() == null && !contextAssigned) {
            null
        } else {
            ensureContextWrapper()
            componentContext
        }

    fun ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextAssigned = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectIfNeeded() {
        if (!injected) {
            // The flag is set before the lookup, so the second onAttach call on the same attach
            // does not inject again, and a lookup that throws is not retried.
            injected = true
                        val fragment = this as FeedListFragment
            val navigator = (generatedComponent() as ActivityComponentImpl).singletonComponent.historyProvider.get()

            fragment.coreNavigator = navigator
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        injectIfNeeded()
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(bundle)
        // The cloned inflater inflates this fragment's views with the Hilt wrapper context instead
        // of the host's.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val contextWrapper = componentContext
        val wrappedActivity =
            if (contextWrapper == null) {
                // With no wrapper yet there is nothing to compare, so the check passes.
                true
            } else {
                val baseContext = FragmentComponentManager.findActivity(contextWrapper)
                baseContext == activity
            }

        dagger.hilt.internal.Preconditions.checkState(
                wrappedActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            )

        ensureContextWrapper()
        injectIfNeeded()
    }

    /**
     * Hilt's factory is given the default factory to delegate to.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
