/*
 * Base fragment that lazily builds a Hilt context wrapper and hands it out through getContext, the
 * layout inflater and the default view-model factory. Both onAttach overloads build the wrapper
 * first, then run the injection step once, guarded by the injected flag. generatedComponent
 * creates its FragmentComponentManager with double-checked locking on componentLock. The field is
 * volatile, so other threads see the finished object.
 */
package app.search.song

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager

abstract class HiltBaseFragment : Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    @JvmField
    var componentManager: ContextWrapper? = null

    @Volatile
    @JvmField
    var generatedComponentManager: FragmentComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var disableGetContextFix = false

    @JvmField
    var injected = false

    fun ensureComponentManager() {
        if (componentManager == null) {
            // Built once. Later calls reuse this wrapper, and the Hilt flag is read from the same
            // base context.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        // While detached this returns null unless the flag read from Hilt turns the fix off.
        // Otherwise callers get the component-aware wrapper rather than the raw context.
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            ensureComponentManager()
            componentManager
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        // The flag keeps the injection step from running again when onAttach is called more than
        // once.
        if (!injected) {
            injected = true
            generatedComponent() as app.di2.ActivityComponentImpl
            this as SongsFragment
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries a wrapper, so views inflated for this fragment can reach its
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // The wrapper built on an earlier attach still points at the first activity, so attaching
        // to a different activity fails here.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(
            componentManager
        ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentManager()
        if (!injected) {
            injected = true
            generatedComponent() as app.di2.ActivityComponentImpl
            this as SongsFragment
        }
    }

    final override fun generatedComponent(): Any {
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
     * Wraps the default factory with Hilt's, so viewModels() without an explicit factory gets
     * injected view models.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
