/*
 * Base fragment that connects to Hilt. It creates a FragmentComponentManager lazily to supply its
 * component. It wraps its Context and LayoutInflater so that lookups reach that component. The
 * manager is built with double-checked locking on a volatile field. The context wrapper is built
 * on the first attach, or by getContext once a base context exists. Both onAttach overloads ensure
 * the wrapper and then inject, and the Activity overload first checks that the fragment is not
 * attached to a different activity.
 */
package app.hilt

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.jalvevel.confirmation.ExportConfirmationFragment
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class BaseHiltFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * This is the wrapped Context that getContext returns; it stays null until the wrapper is
     * first created.
     */
    private var componentManager: ContextWrapper? = null
    /**
     * Read from the Hilt flag when the wrapper is created; when it is true, getContext returns the
     * wrapper even after the base context is gone.
     */
    private var disableContextFix = false
    /**
     * Ensures the inject body runs only once, even though both onAttach overloads call it.
     */
    private var injected = false

    /**
     * The field is volatile so that the unlocked first check in generatedComponent sees a manager
     * that has been fully built.
     */
    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null
    private val componentLock = Any()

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
     * Returns null while there is no base context, unless the flag is set; otherwise it returns
     * the wrapper, creating it if needed.
     */
    final override fun getContext(): Context? {
        return if (super.getContext() == null && !disableContextFix) null else {
            ensureComponentManager()
            componentManager
        }
    }

    private fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Each call clones the inflater around a new wrapper, so views inflated with it resolve
        // this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // This local copy shadows the field. The check passes on a first attach, when the copy is
        // null, and fails when an earlier wrapper belongs to a different activity.
        val componentManager = componentManager
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        inject()
    }

    /**
     * Hilt wraps the base factory here, so ViewModels obtained through this fragment can be
     * created by Hilt.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun inject() {
        if (!injected) {
            injected = true
            // Nothing is injected; the casts only check the component and fragment types.
            val b1 = generatedComponent() as ActivityComponentImpl
            val fragment = this as ExportConfirmationFragment
        }
    }
}
