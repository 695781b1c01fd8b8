/*
 * Hilt base for SiteNotificationDetailFragment, mirroring the list base: the context and layout
 * inflater are wrapped for Hilt, and the component manager is created lazily under double-checked
 * locking. Either onAttach overload creates the wrapper if needed and records injection once,
 * casting the component to app.di2.ActivityComponentImpl. View models come from Hilt's fragment
 * factory.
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
import jp.co.oblato.fenleno.notification.site.SiteNotificationDetailFragment
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Hilt base of [SiteNotificationDetailFragment]: wraps the context and injects on attach.
 */
abstract class HiltDetailBaseFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Built once from the base context, then returned by every later getContext call.
     */
    var contextWrapper: ContextWrapper? = null
    /**
     * When Hilt's fix flag reports true, the wrapper keeps being returned after the base context
     * disappears.
     */
    var contextReady = false
    /**
     * Volatile lets the unlocked first check in generatedComponent safely observe a manager
     * created on another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    /**
     * The second null check under componentLock stops two threads from both creating managers.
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

    final override fun getContext(): Context? =
        if (super.getContext() == null && !contextReady) {
            null
        } else {
            createComponentManager()
            contextWrapper
        }

    fun createComponentManager() {
        // Only the first call with a null wrapper does work, so the flag reflects the context
        // present at that moment.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        createComponentManager()
        // Shared guard for both onAttach overloads, so the block runs once; a component or
        // fragment of another type makes the cast throw ClassCastException.
        if (!injected) {
            injected = true
            val generatedComponent = generatedComponent() as app.di2.ActivityComponentImpl
            val fragment = this as SiteNotificationDetailFragment
        }
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val originalInflater = super.onGetLayoutInflater(bundle)
        // The cloned inflater carries a Hilt wrapper, so inflated views can reach the fragment's
        // component.
        return originalInflater.cloneInContext(FragmentComponentManager.createContextWrapper(originalInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one now attaching; a null wrapper always passes.
        dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        createComponentManager()
        if (!injected) {
            injected = true
            val generatedComponent = generatedComponent() as app.di2.ActivityComponentImpl
            val fragment = this as SiteNotificationDetailFragment
        }
    }

    /**
     * Delegates to Hilt's factory, which falls back to the framework's default factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
