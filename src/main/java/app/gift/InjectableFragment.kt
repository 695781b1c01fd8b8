package app.gift

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import app.dialog.followmessage.AlertDialogFragment
import dagger.hilt.android.internal.managers.h_2
import dagger.hilt.android.internal.managers.l_2

abstract class InjectableFragment : AlertDialogFragment(), r7.b {

    var componentManager: l_2? = null
    var disableGetContextFix: Boolean = false
    var injected: Boolean = false
    val componentLock: Any = Any()

    @Volatile
    var generatedComponentManager: h_2? = null

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = p7.c.b(this, super.defaultViewModelProviderFactory)

    // Lazily creates the fragment component manager under a lock (double-checked).
    final override fun d(): Any {
        // The volatile fast path skips the lock once the manager is set; the second check stops
        // two threads each creating one.
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = h_2(this)
                }
            }
        }
        return generatedComponentManager!!.d()
    }

    final override fun getContext(): Context? {
        // Returns null while detached unless disableGetContextFix was set; otherwise the context
        // handed out is componentManager, not the host's.
        return if (super.getContext() == null && !disableGetContextFix) null else {
            ensureComponentManager()
            componentManager
        }
    }

    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = l_2(super.getContext(), this)
            // Computed once, from the host context, only when the manager is first created.
            disableGetContextFix = kotlin.jvm.internal.m_2.K(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        // Never reset, so repository is assigned at most once even though both onAttach overloads
        // run this block.
        if (!injected) {
            injected = true
            // The casts require the runtime class to be CheerLoginDialogFragment; any other
            // subclass throws ClassCastException here.
            val injector = d() as CheerLoginDialogFragmentInjector
            (this as CheerLoginDialogFragment).repository =
                (injector as ActivityComponentImpl).appComponent.createAccountUseCase()
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(l_2(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The condition holds on first attach, or when h_2.b of the stored manager is this same
        // activity.
        com.android.billingclient.api.d.d(
            componentManager == null || h_2.b(componentManager!!) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // Runs after super.onAttach, so super.getContext() is already non-null when the manager is
        // built.
        ensureComponentManager()
        if (!injected) {
            injected = true
            val injector = d() as CheerLoginDialogFragmentInjector
            (this as CheerLoginDialogFragment).repository =
                (injector as ActivityComponentImpl).appComponent.createAccountUseCase()
        }
    }
}
