/*
 * Hilt base for HomeSearchFragment. On attach it wraps the host context in a
 * FragmentComponentManager context, builds the fragment component once, and fills coreNavigator
 * and dependency from the singleton component; getContext, the inflater and the view model factory
 * go through Hilt.
 */
package search

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.di2.ActivityComponentImpl

abstract class HiltSearchFragment : Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    @JvmField var componentManager: ContextWrapper? = null
    @JvmField var injected = false
    @JvmField @Volatile var componentHolder: FragmentComponentManager? = null
    @JvmField val componentLock = Any()
    @JvmField var injectedFlag = false

    final override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    // The manager is created under componentLock after a second null check, so
                    // concurrent first calls share one manager.
                    componentHolder = FragmentComponentManager(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    fun inject() {
        if (!injectedFlag) {
            injectedFlag = true
            val homeSearchFragment = this as HomeSearchFragment
            val activityComponentImpl = generatedComponent() as ActivityComponentImpl
            val appComponent = activityComponentImpl.singletonComponent
            homeSearchFragment.coreNavigator = appComponent.historyProvider.get()
            // createDataStoreRepository is called on each inject, but injectedFlag limits that to
            // once per fragment instance, so each instance keeps its own result.
            homeSearchFragment.dependency = appComponent.createDataStoreRepository()
        }
    }

    final override fun getContext(): Context? {
        // Returns null when the host context is gone, unless injected (set from the
        // FragmentGetContextFix flag) is true; in that case the cached wrapper is returned.
        if (super.getContext() == null && !injected) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        // Clones the inflater into a FragmentComponentManager context wrapper, so views inflated
        // for this fragment get that wrapper as their context.
        val layoutInflaterOnGetLayoutInflater: LayoutInflater = super.onGetLayoutInflater(bundle)
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        // Rejects a second attach to a different activity; the first attach, with componentManager
        // still null, always passes.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentManager()
        inject()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
