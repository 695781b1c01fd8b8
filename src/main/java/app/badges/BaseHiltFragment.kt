package app.badges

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
import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesFragment

abstract class Hilt_EditBadgesFragment() : Fragment(), r7.b {
    var componentManager: ContextWrapper? = null
    var injected: Boolean = false
    @Volatile
    var component: h_2? = null
    val componentLock: Any = Any()
    var hiltInternalInjected: Boolean = false

    final override fun d(): Any {
        if (this.component == null) {
            synchronized(this.componentLock) {
                if (this.component == null) {
                    this.component = h_2(this)
                }
            }
        }
        return this.component!!.d()
    }

    final override fun getContext(): Context? {
        // Before attach with no injection, null is returned rather than building a manager from a
        // null context.
        if (super.getContext() == null && !this.injected) {
            return null
        }
        ensureComponentManager()
        // The componentManager, not the base context, is handed out as this fragment's context.
        return this.componentManager
    }

    fun ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        // Both onAttach overloads can run for one attach, and the flag makes injection happen
        // once.
        if (!this.hiltInternalInjected) {
            this.hiltInternalInjected = true
            (d() as EditBadgesFragmentInjector).injectEditBadgesFragment(this as EditBadgesFragment)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        // Fails when a retained fragment is reattached to a different activity than its existing
        // componentManager holds.
        d.d(componentManager == null || h_2.b(componentManager) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentManager()
        if (!this.hiltInternalInjected) {
            this.hiltInternalInjected = true
            (d() as EditBadgesFragmentInjector).injectEditBadgesFragment(this as EditBadgesFragment)
        }
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return p7.c.b(this, super.getDefaultViewModelProviderFactory())
    }
}
