/*
 * Gives UserInfoDialogFragment its Hilt injection through the same attach-time steps as the other
 * dialog bases. It wraps the host context once, lazily creates the fragment component, and uses it
 * for the returned context, the layout inflater and the view model factory. The single inject pass
 * sets coreNavigator, which RankingNavigationHandler later casts to AppNavigator to open profiles
 * and user dialogs.
 */
package app.rennezo

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base class for [UserInfoDialogFragment].
 */
abstract class HiltMovieDialogBase : DialogFragment(), GeneratedComponentManager<Any> {

    // Context wrapper handed out by getContext()
    var componentManager: ContextWrapper? = null

    /**
     * This field is read outside the lock, so it must be volatile for the double-checked creation
     * in generatedComponent to publish a fully built manager.
     */
    @Volatile
    var component: FragmentComponentManager? = null

    val componentLock = Any()

    /**
     * Set on the first inject call, so the second onAttach overload does not assign coreNavigator
     * again.
     */
    var injectedFlag = false

    /**
     * Creates the component lazily on first call and returns its generatedComponent() result.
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
     * When the FragmentGetContextFix flag is disabled, this is true and getContext still returns
     * the wrapper after detach. When enabled, a detached dialog returns null.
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
        // Later calls skip this, so the first base context seen stays in the wrapper.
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
        // Inflated views get a context built from a context wrapper around the original inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // Safe call order matters: the !! is reached only when componentManager is non-null,
        // because || short-circuits.
        val isSameActivity = componentManager == null || FragmentComponentManager.findActivity(componentManager!!) == activity

        dagger.hilt.internal.Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponentManager()
        inject()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun inject() {
        if (!injectedFlag) {
            injectedFlag = true
            // Both casts must succeed, and the dialog must be a UserInfoDialogFragment, or this
            // throws ClassCastException during attach.
            val entryPoint = generatedComponent() as dialogs.UserInfoDialogFragmentComponent
            val dialog = this as UserInfoDialogFragment
            // Inject Navigator from the component
            dialog.coreNavigator = (entryPoint as ActivityComponentImpl).singletonComponent.historyProvider.get()
        }
    }
}
