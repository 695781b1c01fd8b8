/*
 * Wires a dialog fragment into Hilt by hand. getContext and onGetLayoutInflater return Hilt
 * context wrappers bound to this fragment, so lookups through them reach the fragment's component.
 * generatedComponent creates that component's manager on first use. The default view model factory
 * is replaced with Hilt's fragment factory, so viewModels() in subclasses can build injected view
 * models. The wrapper in componentContext is made once, on the first attach or context request
 * that finds it missing, and is kept afterwards.
 */
package app.live.match

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class HiltDialogFragmentBase : DialogFragment(), GeneratedComponentManager<Any> {
    private var componentContext: android.content.ContextWrapper? = null

    @Volatile
    private var componentInstance: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false
    private var contextInjected = false

    /**
     * Before attachment the base context is null; in that case null is returned unless the Hilt
     * flag stored in contextInjected is set.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        ensureContextWrapper()
        return componentContext
    }

    private fun ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // The flag is read from the base context once, at the moment the wrapper is first
            // created.
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!injected) {
            injected = true
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries a wrapper that knows this fragment, so views inflated
        // through it resolve against the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A wrapper kept from an earlier attach must belong to the same activity; if it belongs to
        // a different one, checkState throws with the message below.
        componentContext.let {
            dagger.hilt.internal.Preconditions.checkState(
                it == null || FragmentComponentManager.findActivity(it) === activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained."
            )
        }
        ensureContextWrapper()
        if (!injected) {
            injected = true
        }
    }

    /**
     * The volatile field is checked without the lock and again inside it, so concurrent first
     * calls create only one FragmentComponentManager.
     */
    override fun generatedComponent(): Any {
        if (componentInstance == null) {
            synchronized(componentLock) {
                if (componentInstance == null) {
                    componentInstance = FragmentComponentManager(this)
                }
            }
        }
        return componentInstance!!.generatedComponent()
    }

    /**
     * Hilt's factory is given the superclass factory to fall back on for view models it does not
     * handle.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
