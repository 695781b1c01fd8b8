/*
 * Gives VideoQualityDialogFragment its Hilt injection. On attach it wraps the host context, lazily
 * builds a FragmentComponentManager, and fills the dialog's qualityStore and dispatcher from the
 * singleton component. getContext and onGetLayoutInflater both hand out component-aware wrappers
 * instead of the raw context. The view model factory is routed through Hilt's fragment factory.
 * Injection runs only once, and attaching to a different activity fails a precondition check.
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
 * Hilt base class for [VideoQualityDialogFragment]; injects its data store and coroutine scope.
 */
abstract class HiltGiftDialogBase : DialogFragment(), GeneratedComponentManager<Any> {

    // Context wrapper handed out by getContext()
    var componentManager: ContextWrapper? = null

    @Volatile
    var component: FragmentComponentManager? = null

    val componentLock = Any()

    /**
     * Both onAttach overloads call inject, so this flag keeps injection to a single pass.
     */
    var injectedFlag = false

    /**
     * Lazily builds the component and returns its generatedComponent() result.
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
     * Copied from FragmentGetContextFix. When the fix is disabled, getContext keeps returning the
     * wrapper after the base context is gone; otherwise it returns null once detached.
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
        // The wrapper is created once, and later calls such as each getContext reuse the first
        // one.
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
        // Inflaters are cloned so their context is a context wrapper around the original inflater and this
        // dialog.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // This is true on first attach, when no wrapper exists yet, or when the wrapper's activity
        // is this one. A different activity means the fragment was kept across hosts.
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
            // The cast ties this base to VideoQualityDialogFragment; any other subclass throws
            // ClassCastException here.
            val dialog = this as VideoQualityDialogFragment
            val activityComponent = generatedComponent() as ActivityComponentImpl
            val appComponent = activityComponent.singletonComponent
            // qualityStore is assigned only here, so it is unset until the dialog is attached.
            dialog.qualityStore = appComponent.createDataStoreRepository()
            // The application scope, where a chosen quality is saved.
            dialog.dispatcher = appComponent.notificationProvider.get()
        }
    }
}
