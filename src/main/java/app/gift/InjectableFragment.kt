/*
 * Gives an AlertDialogFragment the same Hilt attachment as the plain dialog base. It builds one
 * context wrapper per fragment, returns it from getContext, clones the inflater over a fresh
 * wrapper, and routes ViewModel creation through Hilt's fragment factory. Injection is written
 * inline in both onAttach overloads and sets only accountRepository on the
 * CheerLoginDialogFragment subclass, created by the singleton component's createAccountUseCase.
 */
package app.gift

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import app.dialog.followmessage.AlertDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix

abstract class InjectableFragment : AlertDialogFragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {

    /**
     * Created once, on first attach or first getContext call, and kept for the fragment's
     * lifetime.
     */
    var componentManager: ContextWrapper? = null
    var disableGetContextFix: Boolean = false
    var injected: Boolean = false
    val componentLock: Any = Any()

    /**
     * Volatile lets a manager published inside the lock be seen by the unlocked first check.
     */
    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    // Lazily creates the fragment component manager under a lock (double-checked).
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

    final override fun getContext(): Context? {
        // Returns null only when the fragment is detached and the flag read at wrapper creation is
        // false.
        return if (super.getContext() == null && !disableGetContextFix) null else {
            ensureComponentManager()
            componentManager
        }
    }

    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Taken from the same context as the wrapper, so both reflect the first attach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, which has already entered the Activity overload when a host
        // activity exists, so here the wrapper usually already exists.
        ensureComponentManager()
        // Never reset, so accountRepository is assigned at most once even though both onAttach overloads
        // run this block.
        if (!injected) {
            injected = true
            (this as CheerLoginDialogFragment).accountRepository =
                (generatedComponent() as ActivityComponentImpl).singletonComponent.createAccountUseCase()
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views see a context wrapper bound to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The condition holds on first attach, or when findActivity of the stored manager is this same
        // activity.
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager!!) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // On a failed check, checkState throws before the wrapper or injection is touched.
        ensureComponentManager()
        if (!injected) {
            injected = true
            (this as CheerLoginDialogFragment).accountRepository =
                (generatedComponent() as ActivityComponentImpl).singletonComponent.createAccountUseCase()
        }
    }
}
