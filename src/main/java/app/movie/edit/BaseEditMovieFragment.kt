package app.movie.edit

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.h_2
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.jalvevel.edit.EditMovieFragment
import provider.Provider2
import viewmodel.ViewModelFactoryHelper

abstract class BaseEditMovieFragment : Fragment(), Provider2 {
    var componentContext: ContextWrapper? =
        null
    val componentLock = Any()

    @Volatile
    var componentManager: h_2? =
        null
    var contextInjected = false
    final override fun getContext(): Context? {
        // Before attach, with no injected context, this returns null instead of wrapping a null
        // base context.
        return if (super.getContext() == null && !contextInjected) {
            null
        } else {
            ensureInjected()
            this.componentContext
        }
    }

    /**
     * The base context is wrapped only once, and later calls keep the first wrapper.
     */
    fun ensureInjected() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(
                super.getContext()
            )
        }
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the lock
     * ensures only one component manager is ever created.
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

    var injectionDone = false

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureInjected()
        // Both onAttach overloads can run, and this flag keeps the injection step to the first
        // one.
        if (!injectionDone) {
            injectionDone = true
            // Casts the component to the injector of this fragment.
            val injector = get2() as EditMovieFragmentInjector
            val fragment = this as EditMovieFragment
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views receive a clone of the inflater built around this fragment.
        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, this)
        )
    }

    @Deprecated("")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = componentContext
        // Fails if the fragment is attached again to an activity other than the one its context
        // was built for.
        com.android.billingclient.api.d.d(
            componentContext == null || h_2.b(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureInjected()
        if (!injectionDone) {
            injectionDone = true
            // Casts the component to the injector of this fragment.
            val injector = get2() as EditMovieFragmentInjector
            val fragment = this as EditMovieFragment
        }
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactoryHelper.wrapFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }
}
