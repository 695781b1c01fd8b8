/*
 * Base for the site notification list fragment that routes the fragment's context and layout
 * inflater through Hilt wrappers and creates one FragmentComponentManager per fragment. The
 * manager is built lazily under a lock on first request. The context wrapper is built at most
 * once, either on attach or on the first getContext call that has a base context. Either onAttach
 * overload marks injection as done once, and view models come from Hilt's fragment factory.
 */
package app.notification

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

/**
 * Hilt base of [SiteNotificationListFragment]: wraps the context and injects on attach.
 */
abstract class HiltBaseFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Stays null until createComponentManager first runs with a base context, then it is reused
     * for the fragment's lifetime.
     */
    var contextWrapper: ContextWrapper? = null
    /**
     * Holds Hilt's get-context-fix flag, read once; when true, getContext keeps returning the
     * cached wrapper even after the base context is gone.
     */
    var contextReady = false
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    /**
     * Double-checked locking: the second check inside the lock stops two racing threads from each
     * creating a manager.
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

    final override fun getContext(): Context? {
        // Returns null only when there is no base context and the fix flag is off; otherwise the
        // cached wrapper is returned.
        return if (super.getContext() == null && !contextReady) {
            null
        } else {
            createComponentManager()
            contextWrapper
        }
    }

    fun createComponentManager() {
        // The guard makes later calls no-ops, so the wrapper and the flag keep their first values.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        createComponentManager()
        // Both onAttach overloads reach this block, and the flag limits it to one pass; the casts
        // throw ClassCastException if the component or this fragment has another type.
        if (!injected) {
            injected = true
            val generatedComponent = generatedComponent() as sitenotification.SiteNotificationFragmentComponent
            val fragment = this as SiteNotificationListFragment
        }
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val originalInflater = super.onGetLayoutInflater(bundle)
        // Views inflated through the returned inflater get the Hilt wrapper as their context.
        return originalInflater.cloneInContext(FragmentComponentManager.createContextWrapper(originalInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Passes on first attach, when no wrapper exists yet, or when the cached wrapper resolves
        // to this same activity; any other activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        createComponentManager()
        if (!injected) {
            injected = true
            val generatedComponent = generatedComponent() as sitenotification.SiteNotificationFragmentComponent
            val fragment = this as SiteNotificationListFragment
        }
    }

    /**
     * Hands view model creation to Hilt's factory, with the framework default as its fallback.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
