package app.notification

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
import jp.co.oblato.fenleno.notification.site.SiteNotificationDetailFragment
import provider.Provider2
import viewmodel.ViewModelFactoryHelper

/**
 * Hilt base of [SiteNotificationDetailFragment]: wraps the context and injects on attach.
 */
abstract class HiltDetailBaseFragment : Fragment(), Provider2 {
    var contextWrapper: ContextWrapper? = null
    var contextReady = false
    @Volatile
    var componentManager: h_2? = null
    val componentLock = Any()
    var injected = false

    /**
     * Double-checked locking: the volatile read skips the lock once the manager is set, and the
     * second check inside the lock stops two threads from each creating one.
     */
    final override fun get2(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = h_2(this)
                }
            }
        }
        return componentManager!!.d()
    }

    /**
     * Null only when there is no base context and it was not marked ready; otherwise the wrapper,
     * built on first use.
     */
    final override fun getContext(): Context? =
        if (super.getContext() == null && !contextReady) {
            null
        } else {
            createComponentManager()
            contextWrapper
        }

    /**
     * Runs once; later calls keep the first wrapper and its readiness flag.
     */
    fun createComponentManager() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        createComponentManager()
        // Both onAttach overloads can reach this block; the flag limits injection to the first
        // call.
        if (!injected) {
            injected = true
            val generatedComponent = get2() as ComponentEntryPoint
            val fragment = this as SiteNotificationDetailFragment
            generatedComponent.javaClass
        }
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val originalInflater = super.onGetLayoutInflater(bundle)
        // Views inflated by this fragment get the object built here as their context, not the
        // original inflater's.
        return originalInflater.cloneInContext(FragmentComponentManager.createContextWrapper(originalInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Once a wrapper exists, the fragment may only attach again to the activity that wrapper
        // came from.
        d.d(
            wrapper == null || h_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        createComponentManager()
        if (!injected) {
            injected = true
            val generatedComponent = get2() as ComponentEntryPoint
            val fragment = this as SiteNotificationDetailFragment
            generatedComponent.javaClass
        }
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelFactoryHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
