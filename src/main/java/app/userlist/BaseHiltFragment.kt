/*
 * Supplies a Hilt fragment component lazily, wraps the fragment's context and layout inflater in
 * Hilt context wrappers, and sets the subclass's navigator once when the fragment is attached.
 * Both onAttach overloads call ensureComponentManager before inject, so the wrapper exists before
 * the component is looked up. injectionDone stops a second attach from assigning navigator again.
 * The Activity overload also checks that a re-attach targets the same activity as the stored
 * wrapper.
 */
package app.userlist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Hilt base of [UsersFragment]: holds its component, wraps its context and injects it on attach.
 */
abstract class BaseHiltFragment : Fragment(), GeneratedComponentManager<Any> {

    var componentManager: ContextWrapper? = null
    /**
     * Read from the host context when the wrapper is built. While it is false, getContext returns
     * null once the host context is gone.
     */
    var componentInjected = false

    @Volatile
    var generatedComponent: FragmentComponentManager? = null

    val componentLock = Any()
    var injectionDone = false

    override fun generatedComponent(): Any {
        // The volatile read skips the lock after the first call. The second check under
        // componentLock stops two threads from each building a manager.
        if (generatedComponent == null) {
            synchronized(componentLock) {
                if (generatedComponent == null) generatedComponent = FragmentComponentManager(this)
            }
        }
        return generatedComponent!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // With no host context and the flag false, null is returned instead of a wrapper built
        // around a null context.
        if (super.getContext() == null && !componentInjected) return null
        ensureComponentManager()
        return componentManager
    }

    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            componentInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injectionDone) {
            injectionDone = true
            (this as UsersFragment).navigator =
                (generatedComponent() as ActivityComponentImpl).singletonComponent.historyProvider.get()
        }
    }

    /** Injection when the fragment is attached. */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    final override fun onGetLayoutInflater(saved: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(saved)
        // The inflater is cloned with a wrapped context, so views inflated by this fragment also
        // see the Hilt wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val currentContext = componentManager
        // A wrapper kept from an earlier attach must resolve to this same activity, or checkState
        // throws with this message.
        dagger.hilt.internal.Preconditions.checkState(
            currentContext == null || FragmentComponentManager.findActivity(currentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        inject()
    }

    /** [ViewModelProvider.Factory] to use when constructing a ViewModel. */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        // The factory from super is passed to DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }
}
