/*
 * Adds Hilt injection to a fragment by hand. It lazily builds a component manager, and wraps the
 * fragment's context and layout inflater so they reach that component. On attach it fills
 * TagDetailFragment's navigator once. Both onAttach overloads build the wrapper before injecting,
 * and the injected flag keeps a second call from injecting again.
 */
package app.tagdetail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories


import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager


import dagger.hilt.internal.GeneratedComponentManager

open abstract class HiltBaseFragment : Fragment(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentHolder: FragmentComponentManager? = null
    final override fun generatedComponent(): Any {
        // Double-checked locking so the component holder is created only once
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = FragmentComponentManager(this)
                }
            }
        }
        // Once created, the holder is never reset, so every later call reuses the same manager.
        return componentHolder!!.generatedComponent()

    }

    private var componentManager: ContextWrapper? = null
    private var contextInjected: Boolean = false
    private val componentLock: Any = Any()
    private var injected: Boolean = false


    /**
     * Returns null only when the fragment has no base context and the flag read in
     * initContextWrapper is false; otherwise it returns the cached wrapper.
     */
    final override fun getContext(): Context? {
        return if (super.getContext() == null && !this.contextInjected) {
            null as Context?
        } else {
            this.initContextWrapper()
            this.componentManager
        }
    }

    fun initContextWrapper() {
        if (componentManager == null) {
            val context = super.getContext()
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this)
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectIfNeeded() {
        if (!injected) {
            injected = true
            // Both casts are preconditions: the component must be an ActivityComponentImpl and
            // this a TagDetailFragment, or a ClassCastException is thrown.
            val component = generatedComponent() as ActivityComponentImpl
            val fragment = (this as TagDetailFragment)
            fragment.coreNavigator = component.singletonComponent.historyProvider.get()
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectIfNeeded()
    }

    /**
     * viewModels() in subclasses reads this, so ViewModels are built through Hilt's fragment
     * factory, which is given the framework's factory to fall back on.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Inflated views receive a Hilt context wrapper-wrapped context instead of the plain inflater's context.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentManager
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // so a retained instance reattached elsewhere fails here.
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        injectIfNeeded()
    }
}
