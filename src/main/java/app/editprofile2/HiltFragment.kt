/*
 * A fragment base that builds a Hilt fragment component on first use and hands out a context
 * wrapped by that component. On attach, injectIfNeeded wraps the host context once, and a one-time
 * check confirms the component and fragment have the screen-name types. getContext and
 * onGetLayoutInflater both return wrapped contexts, and the view-model factory goes through Hilt's
 * defaults. The fragment must be attached before the component is used.
 */
package app.editprofile2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import screenname.EditScreenNameFragmentComponent
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.editprofile.screenname.EditScreenNameFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class HiltFragment : Fragment(), GeneratedComponentManager<Any> {
    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null

    var contextWrapper: ContextWrapper? = null

    val componentManagerLock = Any()

    var injected = false

    override fun generatedComponent(): Any {
        // This is double-checked locking: the volatile read skips the lock once the manager is
        // set, and the second check inside the lock stops two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null while there is no host context, unless injected is true, in which case the
        // cached wrapper is returned.
        if (super.getContext() == null && !injected) {
            return null
        }
        injectIfNeeded()
        return contextWrapper
    }

    fun injectIfNeeded() {
        // The wrapper is created once, and later calls reuse it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    var injectionChecked = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNeeded()
        if (!injectionChecked) {
            injectionChecked = true
            // Only the component and fragment types are checked; nothing else is injected
            val injector = this.generatedComponent() as EditScreenNameFragmentComponent
            val fragment = this as EditScreenNameFragment
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // The inflater is cloned so that views it inflates see the component-wrapped context.
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater
            .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A repeated attach is only accepted from the same activity that the existing wrapper
        // belongs to.
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments" +
                " should not be retained.",
        )
        injectIfNeeded()
        if (!injectionChecked) {
            injectionChecked = true
            // Only the component and fragment types are checked; nothing else is injected
            val injector = this.generatedComponent() as EditScreenNameFragmentComponent
            val fragment = this as EditScreenNameFragment
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
