/*
 * Adds Hilt wiring to a fragment. It builds a FragmentComponentManager lazily, wraps the host
 * context and the layout inflater with that component's context, injects the navigator when the
 * fragment attaches, and sends view model creation through Hilt's factory. Both onAttach overloads
 * run ensureContextWrapper and then injectOnce, and the null check and the injected flag make sure
 * that work runs once.
 */
package app.user

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.navigation.CoreNavigator
import dagger.hilt.android.internal.managers.FragmentComponentManager

abstract class BaseHiltFragment : Fragment(), GeneratedComponentManager<Any> {
    var contextWrapper: ContextWrapper? = null
    var contextInjected = false

    /**
     * Volatile so that a thread which skips the lock still sees a fully built manager.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()

    // Double-checked locking so the component manager is created only once.
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) { if (componentManager == null) {
                componentManager = FragmentComponentManager(this)
            } }
        }
        return componentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // Before attach this returns null, since contextInjected is still false. After detach it
        // returns null only when contextInjected stayed false.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // contextInjected is true only when the flag reports the fix as disabled. In that case
            // getContext keeps returning the wrapper after detach.
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectOnce() {
        if (!injected) {
            // The flag is set before the lookup, so a second onAttach overload skips injection.
            // The cast assumes the concrete fragment is a RecommendedUsersFragment, whose
            // coreNavigator gets the singleton historyProvider's value.
            injected = true
                        (this as RecommendedUsersFragment).coreNavigator =
                (generatedComponent() as ActivityComponentImpl).singletonComponent.historyProvider.get()
        }
    }

    final override fun onAttach(context: Context) {
        // When an activity hosts the fragment, the framework's onAttach(Context) calls
        // onAttach(Activity). The two calls below then find their work already done.
        super.onAttach(context)
        ensureContextWrapper()
        injectOnce()
    }

    final override fun onGetLayoutInflater(savedInstance: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstance)
        // Each call makes a new wrapper, so views inflated from this inflater resolve against the
        // fragment's component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws if an existing wrapper belongs to a different activity than the one now
        // attaching.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.")
        ensureContextWrapper()
        injectOnce()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        // The fragment's default factory is passed to Hilt as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    var injected = false
}
