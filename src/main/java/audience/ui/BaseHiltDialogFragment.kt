/*
 * Base dialog fragment that wires Hilt's fragment component into itself by hand. On attach it
 * wraps the host context in a FragmentComponentManager wrapper, lazily builds the fragment
 * component and then injects fields. getContext and onGetLayoutInflater hand out the wrapped
 * context, so lookups resolve against that component, and the view-model factory comes from Hilt's
 * fragment defaults. Injection casts the instance to MatchDescriptionDialog and fills its
 * DataStore repository and coroutine scope from the singleton component.
 */
package audience.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import app.di2.SingletonComponentImpl
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.coroutines.CoroutineScope
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class BaseHiltDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Created once from the first non-null base context, and null until initComponentManager runs.
     */
    @JvmField
    var componentManager: ContextWrapper? = null

    /**
     * Set from Hilt's flag in initComponentManager. While it is false, getContext returns null
     * whenever the base context is null, even if a wrapper already exists.
     */
    var disableGetContextFix = false

    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null

    val componentLock = Any()

    var injected = false

    final override fun generatedComponent(): Any {
        // The volatile read skips the lock once the manager exists. The second check inside the
        // lock keeps two threads from both creating one.
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initComponentManager()
            componentManager
        }
    }

    fun initComponentManager() {
        if (componentManager == null) {
            // super.getContext() is used because this class's getContext calls back into this
            // method.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectFragment() {
        // The flag makes injection run only once, even though both onAttach overloads call it.
        if (!injected) {
            injected = true
            val component = generatedComponent()
            (this as MatchDescriptionDialog).apply {
                val singletonComponent: SingletonComponentImpl = (component as ActivityComponentImpl).singletonComponent
                repository = singletonComponent.createDataStoreRepository()
                applicationScope = singletonComponent.notificationProvider.get() as CoroutineScope
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        injectFragment()
    }

    /**
     * Inflated views also get a wrapped context, so view-level lookups resolve against this
     * fragment's component.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).run {
            cloneInContext(
                FragmentComponentManager.createContextWrapper(this, this@BaseHiltDialogFragment)
            )
        }
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // Fails when the fragment is attached to a different activity than the one its existing
        // wrapper was built from.
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        injectFragment()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
