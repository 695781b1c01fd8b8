/*
 * Gives ResendSmsFragment its Hilt wiring: a wrapped context, a lazily built per-fragment
 * component and a one-time injection step run from whichever onAttach overload comes first.
 * getContext and onGetLayoutInflater expose the wrapper so inflation and lookups reach the
 * component. Unlike the email variant, injection here is written out inline in both overloads and
 * assigns nothing.
 */
package app.auth.navargs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.auth.resend.ResendSmsFragment
import dagger.hilt.internal.GeneratedComponentManager

abstract class ResendSmsFragmentBase : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Created lazily from the base context and kept once made.
     */
    var componentManager: android.content.ContextWrapper? = null

    /**
     * True when the Hilt flag reports the fix disabled; getContext then returns the wrapper even
     * with no base context.
     */
    var contextCreated = false

    /**
     * Read outside the lock in generatedComponent, hence volatile.
     */
    @Volatile
    var componentHolder: FragmentComponentManager? = null

    val componentLock = Any()

    /**
     * Shared by both onAttach overloads so the component lookup happens once.
     */
    var fragmentInjected = false

    override fun getContext(): Context? {
        // Returns null rather than wrapping a missing base context.
        if (super.getContext() == null && !this.contextCreated) {
            return null
        }
        ensureComponentManager()
        return this.componentManager
    }

    fun ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            this.contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!this.fragmentInjected) {
            this.fragmentInjected = true
            // The fragment has no members to inject.
            (generatedComponent() as resend.ResendSmsFragmentComponent).apply {
                (this@ResendSmsFragmentBase as ResendSmsFragment).also {}
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for this fragment get the wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    @Deprecated(
        message = "Deprecated in Java"
    )
    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        // A repeated attach to a different activity fails here; it passes while no wrapper exists
        // yet.
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        if (!this.fragmentInjected) {
            this.fragmentInjected = true
            (generatedComponent() as resend.ResendSmsFragmentComponent).apply {
                (this@ResendSmsFragmentBase as ResendSmsFragment).also {}
            }
        }
    }

    override fun generatedComponent(): Any {
        if (this.componentHolder == null) {
            // The lock is taken only while the holder is missing; the second null check stops two
            // threads from building two holders.
            synchronized(this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = FragmentComponentManager(this)
                }
            }
        }
        return this.componentHolder!!.generatedComponent()
    }

    /**
     * ViewModels for this fragment come from Hilt's fragment factory, which wraps the superclass
     * default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() =
        DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
}
