/*
 * Hilt base for SearchFragment. The first onAttach wraps the host context, builds the fragment
 * component on demand and injects two fields from the singleton component; context, inflater and
 * view model factory all go through Hilt.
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

abstract class HiltLiveSearchFragment : Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    @JvmField var componentManager: ContextWrapper? = null
    @JvmField var injected = false
    /**
     * Double-checked locking on componentLock with this volatile field means only one
     * FragmentComponentManager is ever created per fragment.
     */
    @JvmField @Volatile var componentHolder: FragmentComponentManager? = null
    @JvmField val componentLock = Any()
    @JvmField var injectedFlag = false

    final override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = FragmentComponentManager(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    /**
     * Runs once per instance: coreNavigator comes from historyProvider and dependency from
     * preferencesProvider of the activity component's singleton component. A subclass that is not
     * a SearchFragment makes the cast throw ClassCastException.
     */
    fun inject() {
        if (!injectedFlag) {
            injectedFlag = true
            val searchFragment = this as SearchFragment
            val activityComponentImpl = generatedComponent() as ActivityComponentImpl
            val appComponent = activityComponentImpl.singletonComponent
            searchFragment.coreNavigator = appComponent.historyProvider.get()
            searchFragment.dependency = appComponent.preferencesProvider.get()
        }
    }

    final override fun getContext(): Context? {
        // injected is true only when FragmentGetContextFix is disabled; in that case a detached
        // fragment still returns its old wrapper instead of null.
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
        val layoutInflaterOnGetLayoutInflater: LayoutInflater = super.onGetLayoutInflater(bundle)
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this))
    }

    /**
     * Fragment.onAttach(Context) also calls this overload when the host is an activity, so
     * injectedFlag keeps inject from running twice.
     */
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        // Throws IllegalStateException if a wrapper already exists for a different activity, as
        // when a retained fragment is attached to a recreated activity.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentManager()
        inject()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
