/*
 * Wires a fragment into Hilt by hand. It owns a lazily created FragmentComponentManager, wraps the
 * host context and the layout inflater in Hilt's fragment context wrapper, and sends the default
 * view-model factory through Hilt. Either onAttach overload builds the wrapper and then runs the
 * injection block once, guarded by the injected flag. getContext returns the wrapper rather than
 * the raw host context, so callers get the Hilt-aware one.
 */
package app.notification.model

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.di2.ActivityComponentImpl

abstract class HiltFragmentBase
    : Fragment(),
        GeneratedComponentManager<Any> {

    // Double-checked locking: the volatile field is read without the lock, and only a caller that
    // still sees null while holding componentLock creates the manager, so concurrent callers share
    // one instance.
    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    // Returns null only when there is no host context and hasHiltContext is false; otherwise the
    // wrapper is built if needed and returned.
    override fun getContext(): Context? {
        if (super.getContext() == null && !hasHiltContext) {
            return null
        } else {
            initComponentManager()
            return componentManager
        }
    }

    // Runs its body only while componentManager is null, building the wrapper from the host
    // context and setting hasHiltContext from the flag Hilt reads from that same context.
    internal fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        if (!injected) {
            injected = true
            generatedComponent() as ActivityComponentImpl
            this as AccountNotificationFragment
        }
    }

    // Cloning the inflater with the wrapper makes every view this fragment inflates see the Hilt
    // context.
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // Fails when the fragment is attached to an activity other than the one its existing
        // wrapper belongs to; a first attach, with no wrapper yet, always passes.
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        initComponentManager()
        if (!injected) {
            injected = true
            generatedComponent() as ActivityComponentImpl
            this as AccountNotificationFragment
        }
    }

    // viewModels() in subclasses uses this factory, so view models are created by Hilt's fragment
    // factory, which wraps the fragment's normal factory.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    @Suppress("WeakerAccess")
    private var componentManager: android.content.ContextWrapper? = null

    @Suppress("WeakerAccess")
    protected var hasHiltContext = false

    // Both onAttach overloads share this flag, so the injection block runs at most once even if
    // both are called.
    @Suppress("WeakerAccess")
    protected var injected = false
}
