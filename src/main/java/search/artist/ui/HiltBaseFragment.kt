/*
 * Supplies a Hilt component and a wrapped Context to the artist list fragment. generatedComponent
 * lazily builds a single FragmentComponentManager under double-checked locking. Either onAttach
 * overload creates the ContextWrapper that getContext then hands out. The injectionDone flag makes
 * the attach-time type checks run at most once per instance. onGetLayoutInflater and
 * defaultViewModelProviderFactory route view inflation and ViewModel creation through the same
 * Hilt managers.
 */
package search.artist.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager

abstract class HiltBaseFragment : Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    /**
     * Context wrapper around the host context; null until ensureComponentManager first builds it.
     */
    private var componentManager: android.content.ContextWrapper? = null

    /**
     * Volatile so that the unlocked first null check in generatedComponent sees a manager
     * published by another thread.
     */
    @Volatile
    private var componentHolder: FragmentComponentManager? = null

    private val componentLock = Any()

    /**
     * Whether this Fragment has been injected; set in [onAttach].
     */
    private var injectionDone = false

    /**
     * Set only from the flag read in ensureComponentManager; while it is false, getContext reports
     * null whenever the fragment has no host context.
     */
    private var contextInjected = false

    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = FragmentComponentManager(this)
                }
            }
        }
        // The !! cannot fail, because both branches above leave componentHolder non-null.
        return componentHolder!!.generatedComponent()
    }

    override fun getContext(): Context? {
        return if (super.getContext() == null && !contextInjected) {
            null
        } else {
            ensureComponentManager()
            componentManager
        }
    }

    private fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // The wrapper is built only once per instance because of the null check above, so
            // later attaches reuse it.
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injectionDone) {
            injectionDone = true
            // Only checks the component and fragment types; nothing is injected
            generatedComponent() as app.di2.ActivityComponentImpl
            this as LegacyArtistsFragment
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    /**
     * In this older Activity overload, the state check fails if a wrapper already exists for a
     * different activity, for example when a retained fragment is re-attached to a recreated
     * activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null ||
                    FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        if (!injectionDone) {
            injectionDone = true
            // Only checks the component and fragment types; nothing is injected
            generatedComponent() as app.di2.ActivityComponentImpl
            this as LegacyArtistsFragment
        }
    }

    /**
     * Wraps the default factory, so ViewModels requested through viewModels() are created by
     * Hilt's fragment factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
