/*
 * Connects a fragment to a Hilt fragment component: the component manager is created lazily under
 * a lock, and the context, layout inflater and view model factory are routed through that
 * component. componentContext is shared state built once by ensureComponentManager, which
 * getContext and both onAttach overloads call. On first attach the component and fragment types
 * are cast once, guarded by injectedFlag.
 */
package app.jalleza

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import jalleza.JalleZaFragmentComponent
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.editprofile.jalleza.JalleZaFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Base for JalleZaFragment. It supplies the fragment component and a context wrapped for that
 * component.
 */
abstract class Hilt_JalleZaFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * The volatile field lets readers skip the lock once it is set, and the second null check
     * inside the lock stops two threads from each creating a manager.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false
    var injectedFlag = false

    final override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = FragmentComponentManager(this)
                }
            }
        }
        return this.componentManager!!.generatedComponent()
    }

    /**
     * Returns null while the host context is missing, unless the flag read in
     * ensureComponentManager was true; otherwise it returns the wrapped component context.
     */
    final override fun getContext(): Context? = if (super.getContext() == null && !injected) {
        null
    } else {
        ensureComponentManager()
        componentContext
    }

    fun ensureComponentManager() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // The flag is read from the host context when the wrapper is first built and is not
            // refreshed on later calls.
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injectedFlag) {
            injectedFlag = true
            // Only the component and fragment types are checked; nothing is injected.
            val injector = this.generatedComponent() as JalleZaFragmentComponent
            val fragment = this as JalleZaFragment
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with the wrapped context makes views inflated by this fragment see
        // the component context instead of the plain host one.
        val contextManager = FragmentComponentManager.createContextWrapper(inflater, this)
        return inflater.cloneInContext(contextManager)
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = this.componentContext
        // A repeated attach must come from the same activity the existing wrapper was built for; a
        // different activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        if (!injectedFlag) {
            injectedFlag = true
            // Only the component and fragment types are checked; nothing is injected.
            val injector = this.generatedComponent() as JalleZaFragmentComponent
            val fragment = this as JalleZaFragment
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    var componentContext: ContextWrapper? = null
}
