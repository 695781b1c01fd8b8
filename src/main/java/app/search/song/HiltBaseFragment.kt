package app.search.song

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.h_2
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager

abstract class HiltBaseFragment : Fragment(), r7.b {
    @JvmField
    var componentManager: ContextWrapper? = null

    @Volatile
    @JvmField
    var generatedComponentManager: h_2? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var disableGetContextFix = false

    @JvmField
    var injected = false

    fun ensureComponentManager() {
        if (componentManager == null) {
            // super.getContext is used, since the overridden getContext calls back into this
            // method.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Before attach this returns null unless disableGetContextFix is set.
     */
    final override fun getContext(): Context? {
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            ensureComponentManager()
            componentManager
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        // Both onAttach overloads run this block; the flag lets it run only once.
        if (!injected) {
            injected = true
            d() as SongsFragmentInjector
            this as SongsFragment
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater so inflated views see the wrapped context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // Rejects a second attach to a different activity.
        com.android.billingclient.api.d.d(componentManager == null || h_2.b(
            componentManager
        ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentManager()
        if (!injected) {
            injected = true
            d() as SongsFragmentInjector
            this as SongsFragment
        }
    }

    /**
     * Double-checked locking: the field is volatile, so a second thread sees the finished object.
     */
    final override fun d(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = h_2(this)
                }
            }
        }
        return generatedComponentManager!!.d()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return p7.c.b(this, super.getDefaultViewModelProviderFactory())
    }
}
