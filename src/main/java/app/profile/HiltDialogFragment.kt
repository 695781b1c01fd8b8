package app.profile

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.dialog.followmessage.PlainBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class HiltDialogFragment : PlainBottomSheetFragment(), GeneratedComponentManager<Any> {
    var componentManager: ContextWrapper? = null
    /**
     * This stays false until ensureComponentManager runs, so getContext returns null before
     * attach.
     */
    var contextInjected = false

    // Hands out the Hilt context wrapper; stays null while the host context is missing unless the flag allows otherwise.
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    /**
     * The wrapper and flag are built only once. Later calls keep the first host context even if it
     * changes.
     */
    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    @Volatile
    var generatedComponentHolder: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    /**
     * Double-checked locking. The volatile holder lets later callers skip the lock, and the inner
     * check stops two threads from each building a manager.
     */
    override fun generatedComponent(): Any {
        if (generatedComponentHolder == null) {
            synchronized(componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = FragmentComponentManager(this)
                }
            }
        }
        // This is non-null here because the holder is only ever assigned, never cleared.
        return generatedComponentHolder!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()

        // The injected flag makes these checks run once, even when both onAttach overloads are
        // called.
        if (!injected) {
            injected = true
            // Nothing is injected; the casts only check the component and the fragment type.
            generatedComponent() as app.di2.ActivityComponentImpl
            this as ProfileMenuDialog
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Views are inflated against the fragment's wrapped context.
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Attaching to a different activity than the wrapped one is rejected.
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null ||
                    FragmentComponentManager.findActivity(componentManager!!) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments " +
                    "should not be retained."
        )
        ensureComponentManager()
        if (!injected) {
            injected = true
            // Nothing is injected; the casts only check the component and the fragment type.
            generatedComponent() as app.di2.ActivityComponentImpl
            this as ProfileMenuDialog
        }
    }

    /**
     * The superclass default factory is passed through DefaultViewModelFactories, so ViewModels come
     * from its factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }
}
