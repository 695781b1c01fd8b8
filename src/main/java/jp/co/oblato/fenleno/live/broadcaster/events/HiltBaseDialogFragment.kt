/*
 * Provides Hilt plumbing for a dialog fragment: it lazily creates one FragmentComponentManager
 * under a lock and wraps the host context so that getContext, the layout inflater and the view
 * model factory all go through Hilt. The first onAttach, whichever overload runs, builds the
 * context wrapper and sets the injected flag. Later attaches keep that wrapper, and the Activity
 * overload rejects an attach to a different activity.
 */
package jp.co.oblato.fenleno.live.broadcaster.events

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * DI初期化済みのDialogFragmentクラス
 *
 * Fragment の onAttach でインジェクションが行えるようにするためのクラスです。
 */
abstract class HiltBaseDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Wrapper around the host context, built once by ensureComponentManager; getContext returns it
     * instead of the raw context.
     */
    var componentManager: android.content.ContextWrapper? = null
    /**
     * Read from Hilt when the wrapper is built; when true, getContext skips its early null return.
     */
    var disableGetContext: Boolean = false

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager another thread
     * has just published.
     */
    @Volatile
    var generatedComponent: FragmentComponentManager? = null
    val componentLock: Any = Any()
    var injected: Boolean = false

    /**
     * Uses double-checked locking: the outer check avoids the lock once a manager exists, and the
     * inner check stops two threads from both constructing one.
     */
    final override fun generatedComponent(): Any {
        if (generatedComponent == null) {
            synchronized(componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponent!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // Before attach, super.getContext is null, so this returns null instead of building a
        // wrapper around no context.
        if (super.getContext() == null && !disableGetContext) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    /**
     * Builds the wrapper only on the first call and keeps it afterwards, so it stays tied to the
     * first attached context.
     */
    fun ensureComponentManager() {
        if (componentManager == null) {
            val context = super.getContext()
            componentManager = FragmentComponentManager.createContextWrapper(context, this)
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        // The injected flag lets only the first attach, through either overload, enter this block.
        if (!injected) {
            injected = true
            val injector = generatedComponent() as EventsCallback
            val fragment = this as LiveEventsDialogFragment
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater so that views inflated for this dialog get the Hilt-wrapped context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // An attach to the same activity passes because findActivity on the existing wrapper
        // returns that activity; a different activity fails the check.
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as EventsCallback
            val fragment = this as LiveEventsDialogFragment
        }
    }

    /**
     * Wraps the fragment's default factory in Hilt's factory, so Hilt can supply view models
     * requested through it.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
