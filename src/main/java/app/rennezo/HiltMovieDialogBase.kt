package app.rennezo

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.managers.h_2
import dagger.hilt.android.internal.managers.l_2
import provider.Provider2

/**
 * Hilt base class for [UserInfoDialogFragment].
 */
abstract class HiltMovieDialogBase : DialogFragment(), Provider2 {

    // Context wrapper handed out by getContext()
    var componentManager: l_2? = null

    @Volatile
    var component: h_2? = null

    val componentLock = Any()

    var injectedFlag = false

    /**
     * Creates the component lazily on first call and returns its d() result.
     */
    final override fun get2(): Any {
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = h_2(this)
                }
            }
        }
        return component!!.d()
    }

    var injected: Boolean = false

    /**
     * Null while detached unless injected is true; otherwise the lazily built wrapper.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !injected) {
            return null
        } else {
            initComponentManager()
            return componentManager
        }
    }

    /**
     * Guarded so the wrapper and injected are set only once, from the context at first call.
     */
    fun initComponentManager() {
        if (componentManager == null) {
            val context = super.getContext()
            componentManager = l_2(context, this)
            injected = kotlin.jvm.internal.m_2.K(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        inject()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a context built from l_2 around the original inflater.
        return inflater.cloneInContext(l_2(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // Passes on the first attach or when the existing wrapper is tied to the same activity.
        val isSameActivity = componentManager == null || h_2.b(componentManager!!) == activity

        com.android.billingclient.api.d.d(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponentManager()
        inject()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactoryHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    fun inject() {
        // Injection runs once per instance even though both onAttach overloads call it.
        if (!injectedFlag) {
            injectedFlag = true
            // Hard casts require this to be a UserInfoDialogFragment and the component to be an
            // ActivityComponentImpl.
            val entryPoint = get2() as UserInfoDialogInjector
            val dialog = this as UserInfoDialogFragment
            // Inject Navigator from the component
            dialog.coreNavigator = (entryPoint as ActivityComponentImpl).appComponent.coreNavigatorProvider.get()
        }
    }
}
