/*
 * Supplies the component setup for ProfileFragment: a lazily created fragment component, a context
 * wrapper that getContext returns and layout inflation uses, and field injection of the navigator.
 * Both onAttach overloads first create the wrapper and then inject, and a flag keeps injection to
 * one run per instance. The default view model factory is passed through Hilt's fragment factory.
 */
package app.epoxy

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.di2.ActivityComponentImpl
import app.navigation.CoreNavigator
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class HiltBaseFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Wrapper returned by getContext; it stays null until the first attach or the first getContext
     * call that builds it.
     */
    var componentManager: ContextWrapper? = null
    var componentInjected = false
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that is fully
     * published.
     */
    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null
    val componentLock = Object()
    var injected = false

    /**
     * Double-checked locking: the field is tested outside and inside the lock, so concurrent
     * callers create only one FragmentComponentManager.
     */
    final override fun generatedComponent(): Any? {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    /**
     * Returns null when there is no base context and the recorded flag is false; otherwise returns
     * the wrapper, building it first if needed.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !componentInjected) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    /**
     * Builds the wrapper only once and records the get-context flag from the same base context.
     */
    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            componentInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Both onAttach overloads call this, and the flag limits injection to the first call; the cast
     * requires the instance to be a ProfileFragment.
     */
    fun injectIfNeeded() {
        if (!injected) {
            injected = true
            // Field injection for ProfileFragment from the generated component
                        (this as ProfileFragment).injectedProvider =
                (generatedComponent() as ActivityComponentImpl).singletonComponent.historyProvider.get()
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        injectIfNeeded()
    }

    /**
     * Inflated views get a context that wraps this fragment, so they can reach the fragment's
     * component.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
    }

    /**
     * An existing wrapper must resolve to the same activity; attaching to a different one fails
     * the state check.
     */
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        injectIfNeeded()
    }

    /**
     * The default factory is passed through so DefaultViewModelFactories can wrap it.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories
            .getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }
}
