/*
 * An abstract Hilt fragment base that builds its fragment component on first use and puts wrappers
 * tied to that component in place of the fragment's context and layout inflater. onAttach creates
 * the context wrapper, getContext returns it, and onGetLayoutInflater clones the inflater into a
 * wrapper so that views inflated here see the same component.
 */
package emailsignup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Hilt base of the e-mail sign-up fragments: a lazily built fragment component, a context wrapped
 * over it and Hilt's view-model factory. The fragments have no injected members.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {
    var componentContext: ContextWrapper? = null
    var disableGetContextFix = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()

    final override fun generatedComponent(): Any {
        // The volatile field and the second check under componentLock make concurrent first calls
        // share a single manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // While the host context is null (before attach or after detach) this returns null, unless
        // the get-context fix is disabled; in that case the wrapper made at attach is returned.
        if (super.getContext() == null && !disableGetContextFix) return null
        ensureComponentContext()
        return componentContext
    }

    fun ensureComponentContext() {
        if (componentContext == null) {
            // The wrapper is created only on the first attach and kept afterwards, which is why a
            // fragment reattached to a different activity fails the check below.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
    }

    @Deprecated("Deprecated in Java")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentContext()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
