/*
 * Provides Hilt wiring for GiftSenderRankingDialog. It uses a context wrapper created at attach
 * time, a lazily built fragment component, and a wrapped layout inflater and view model factory.
 * inject only checks the component and dialog types, so the subclass receives no fields from it.
 * That leaves Hilt's view model factory as the path for its GiftSenderRankingViewModel.
 */
package app.rennezo

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base class for Dialogs injected by Hilt.
 *
 * Used by:
 * - GiftSenderRankingDialog (dialog_gift_sender_ranking.xml)
 */
abstract class HiltRankingDialogBase : DialogFragment(), GeneratedComponentManager<Any> {

    // Context wrapper handed out by getContext()
    var componentManager: ContextWrapper? = null

    /**
     * The volatile read allows the null check outside componentLock. The second check inside the
     * lock keeps two threads from each building a manager.
     */
    @Volatile
    var component: FragmentComponentManager? = null

    val componentLock = Any()

    /**
     * Keeps the casts in inject to one run, even though both onAttach overloads call it.
     */
    var injectedFlag = false

    /**
     * Builds the component on first use, then returns its generatedComponent() result.
     */
    final override fun generatedComponent(): Any {
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = FragmentComponentManager(this)
                }
            }
        }
        return component!!.generatedComponent()
    }

    /**
     * Mirrors FragmentGetContextFix. If that fix is disabled, getContext returns the wrapper even
     * after the base context is null.
     */
    var injected: Boolean = false

    final override fun getContext(): Context? {
        if (super.getContext() == null && !injected) {
            return null
        } else {
            initComponentManager()
            return componentManager
        }
    }

    fun initComponentManager() {
        // Only the first call builds the wrapper and reads the flag; every later call returns at
        // once.
        if (componentManager == null) {
            val context = super.getContext()
            componentManager = FragmentComponentManager.createContextWrapper(context, this)
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        inject()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The returned inflater is a clone whose context is a context wrapper built from the original
        // inflater and this dialog.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val isSameActivity: Boolean
        // A null componentManager means nothing was attached yet. Otherwise the wrapper's activity
        // must equal the new one, or checkState below throws.
        if (componentManager == null || FragmentComponentManager.findActivity(componentManager!!) == activity) {
            isSameActivity = true
        } else {
            isSameActivity = false
        }

        dagger.hilt.internal.Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponentManager()
        inject()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun inject() {
        if (!injectedFlag) {
            // Set before the casts run, so a failed cast is not retried on the second onAttach
            // call.
            injectedFlag = true
            // GiftSenderRankingDialog has no injected members
            val entryPoint = generatedComponent() as dialogs.GiftSenderRankingFragmentComponent
            // Casting still throws ClassCastException if this base is used by anything other than
            // GiftSenderRankingDialog.
            val dialog = this as GiftSenderRankingDialog
        }
    }
}
