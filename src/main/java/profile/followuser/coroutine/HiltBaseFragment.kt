/*
 * Gives a bottom sheet fragment a lazily built dependency component, a context and layout inflater
 * wrapped by FragmentComponentManager, and a view-model factory from DefaultViewModelFactories.
 * Either onAttach overload first builds the wrapped context and then runs a one-time inject step.
 * After that, getContext returns the wrapper. The component manager is created under a lock with a
 * double check, so concurrent first calls to generatedComponent share one instance.
 */
package profile.followuser.coroutine

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.dialog.followmessage.PlainBottomSheetFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

abstract class HiltBaseFragment: PlainBottomSheetFragment(), GeneratedComponentManager<Any> {
    /**
     * Wraps the host context. It is built once, on the first attach or getContext call, and reused
     * after that.
     */
    private var componentContext: ContextWrapper? = null

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread created under the lock.
     */
    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null

    private val lock = Any()

    /**
     * Set from FragmentGetContextFix. When true, getContext keeps returning the wrapper even after
     * the base context becomes null.
     */
    private var needsContextWrapper = false

    /**
     * Guards inject, so attaching more than once runs its body only the first time.
     */
    private var injected = false

    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized(lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only when there is no base context and the flag is false; in every other
        // case the wrapper is built if needed and returned.
        return if (super.getContext() == null && !needsContextWrapper) {
            null
        } else {
            ensureComponentContext()
            componentContext
        }
    }

    private fun ensureComponentContext() {
        if (componentContext == null) {
            // Both values are read from super.getContext() at the moment of the first call and are
            // not refreshed later.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned into the component-aware wrapper, so views inflated by this
        // fragment get that context.
        val manager = FragmentComponentManager.createContextWrapper(inflater, this)
        return inflater.cloneInContext(manager)
    }

    /**
     * Hilt's fragment factory, built around the superclass's default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = componentContext
        // A second attach must find the same activity behind the existing wrapper; a different
        // activity fails this check with the message below.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentContext()
        inject()
    }

    private fun inject() {
        if (!injected) {
            injected = true
            // Nothing is injected into the fragment; only the component and fragment types are checked.
            generatedComponent() as app.di2.ActivityComponentImpl
            val notificationSettingsDialogFragment = this as NotificationSettingsDialogFragment
        }
    }
}
