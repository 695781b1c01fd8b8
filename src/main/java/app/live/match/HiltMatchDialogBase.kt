/*
 * Gives a DialogFragment Hilt injection. It creates a FragmentComponentManager on first use, wraps
 * the fragment's context and inflater with Hilt contexts, and hands ViewModel creation to Hilt's
 * factory. Both onAttach overloads and getContext go through inject, which only builds the wrapper
 * the first time. Every override is final, so subclasses cannot change this order.
 */
package app.live.match

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Hilt base of [MatchRequestState]: wraps the fragment context and runs the injection on attach.
 */
abstract class HiltMatchDialogBase() : DialogFragment(), GeneratedComponentManager<Any> {
    
    var componentContext: ContextWrapper? = null
    
    var contextInjected = false
    
    @Volatile
    var componentManager: FragmentComponentManager? = null
    
    val componentLock = Any()
    
    var injected = false
    
    /**
     * The volatile read avoids locking once the manager exists, and the re-check under
     * componentLock keeps creation to a single instance.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return (componentManager as FragmentComponentManager).generatedComponent()
    }
    
    final override fun getContext(): Context? {
        // While detached, null is returned unless contextInjected was set true, in which case the
        // previously built wrapper is still returned.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        inject()
        return componentContext
    }
    
    fun inject() {
        // Builds the wrapper only once; repeated attaches and getContext calls keep the first one.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Stores the flag that getContext checks when super.getContext() is null.
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
    
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        if (!injected) {
            injected = true
        }
    }
    
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned over a Hilt wrapper so that inflated views can reach the
        // fragment's component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this))
    }
    
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = componentContext
        // A second attach must come from the same activity as the existing wrapper, otherwise this
        // throws; a first attach passes because the wrapper is null.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        inject()
        if (!injected) {
            injected = true
        }
    }
    
    /**
     * Hands ViewModel creation to Hilt, with the fragment's normal factory as the fallback.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
