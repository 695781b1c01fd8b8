/*
 * Gives a fragment a lazily created Hilt fragment component, and wraps its context and layout
 * inflater in component-aware wrappers. On attach, the context wrapper is built first, then the
 * one-time injection runs and resolves the component through generatedComponent(). getContext()
 * returns the wrapper rather than the raw host context, and the view model factory goes through
 * Hilt's default fragment factories.
 */
package app.groups

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import app.navigation.CoreNavigator
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class BaseHiltFragment : Fragment(), GeneratedComponentManager<Any> {
    var componentManager: ContextWrapper? = null
    var injected = false

    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injectionDone = false

    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it stops two threads each creating a manager.
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // When the host context is null and the flag read in initComponentManager() is false, no
        // wrapper is built and null is returned.
        if (super.getContext() == null && !injected) {
            return null
        }
        initComponentManager()
        return componentManager
    }

    fun initComponentManager() {
        // Only the first call builds the wrapper, so the flag comes from the host context present
        // at that moment.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        // Both onAttach overloads call this, so setting the flag first keeps the work from running
        // twice.
        if (!injectionDone) {
            injectionDone = true
            val injector = generatedComponent()
            val fragment = this as SearchGroupsFragment
            val component = (injector as ActivityComponentImpl).singletonComponent
            val navigator = component.historyProvider.get() as CoreNavigator
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // Throws if this fragment is attached again to a different activity than the one its
        // existing wrapper holds.
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        inject()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
