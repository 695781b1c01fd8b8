/*
 * Gives a fragment Hilt injection: a component manager is built lazily, the fragment's context and
 * layout inflater are wrapped so lookups reach that component, and members are injected on attach.
 * Both onAttach overloads run the same steps, and the injected flag keeps injection to a single
 * run when both are called. Injection casts the fragment to RegisterAccountFragment, so any other
 * subclass fails with a ClassCastException on attach.
 */
package app.dispatch2

import dagger.hilt.internal.GeneratedComponentManager
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.auth.signup.RegisterAccountFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class BaseInjectFragment : Fragment(), GeneratedComponentManager<Any> {
    var componentContext: ContextWrapper? = null

    var contextInjected: Boolean = false

    /**
     * Volatile so a manager set inside the lock is visible to threads that read it without
     * locking.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    val componentManagerLock: Any = Any()

    var injected: Boolean = false

    final override fun generatedComponent(): Any {
        // The outer check skips the lock once a manager exists; the inner one stops two racing
        // threads from each building one.
        if (this.componentManager == null) {
            synchronized(componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = FragmentComponentManager(this)
                }
            }
        }
        return this.componentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // With no base context, as before attach, null is returned unless the flag stored by
        // initComponentContext is true.
        if (super.getContext() == null && !contextInjected) return null
        initComponentContext()
        return componentContext
    }

    fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as DispatchFragmentComponent).injectRegisterAccountFragment(this as RegisterAccountFragment)
        }
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(bundle)
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Attaching to an activity other than the one behind the stored wrapper fails this check.
        dagger.hilt.internal.Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as DispatchFragmentComponent).injectRegisterAccountFragment(this as RegisterAccountFragment)
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
