package app.artist2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.d
import dagger.hilt.android.internal.managers.h_2
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlin.jvm.internal.m_2
import provider.Provider2
import viewmodel.ViewModelFactoryHelper

abstract class BaseHiltFragment(): Fragment(), Provider2<Any> {
    @JvmField
    var hasContext: Boolean = false

    @JvmField
    var injected: Boolean = false

    @JvmField
    var componentManager: ContextWrapper? = null

    @JvmField
    val componentLock: Any = Any()

    /**
     * Volatile so the unlocked read in get2 never sees a partly constructed manager.
     */
    @Volatile
    @JvmField
    var generatedComponentManager: h_2? = null

    final override fun get2(): Any {
        // Created lazily with double-checked locking
        if (this.generatedComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = h_2(this)
                }
            }
        }

        return this.generatedComponentManager!!.d()
    }

    final override fun getContext(): Context? {
        // Before attach, and without a recorded context, this reports null; otherwise callers get
        // the component manager's wrapping context instead of the raw one.
        if (super.getContext() == null && !this.hasContext) {
            return null
        } else {
            this.ensureComponentManager()
            return this.componentManager
        }
    }

    /**
     * Builds the manager only once; hasContext keeps the result of m_2.K for the first context.
     */
    fun ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            this.hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ensureComponentManager()
        // The injected flag makes this block run once even though both onAttach overloads reach
        // it.
        if (!this.injected) {
            this.injected = true
            // Component and fragment types are checked; nothing further is injected
            val entryPoint = this.get2() as ComponentEntryPoint
            val fragment = this as SettingsFragment
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a context wrapped by the component manager rather than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val manager: ContextWrapper? = this.componentManager
        // Fails when an earlier attach recorded a different activity, as a retained fragment
        // would.
        d.d(
            manager == null || h_2.b(manager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        this.ensureComponentManager()
        if (!this.injected) {
            this.injected = true
            // Component and fragment types are checked; nothing further is injected
            val entryPoint = this.get2() as ComponentEntryPoint
            val fragment = this as SettingsFragment
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Wraps the default factory, so view models are created through the helper.
            return ViewModelFactoryHelper.getFragmentFactory(this, super.defaultViewModelProviderFactory)
        }
}
