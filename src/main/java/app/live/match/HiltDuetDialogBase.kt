/*
 * Supplies the Hilt plumbing for a DialogFragment. It lazily builds one FragmentComponentManager,
 * swaps the fragment's context and layout inflater for Hilt wrappers, and routes the default
 * ViewModel factory through Hilt. getContext and both onAttach overloads call inject, which builds
 * the context wrapper only once, so the first attach fixes it for the fragment's life. The members
 * are final, so subclasses inherit this behaviour unchanged.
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
 * Hilt base of [RequestDuetDialogFragment]: wraps the fragment context and runs the injection on attach.
 */
abstract class HiltDuetDialogBase() : DialogFragment(), GeneratedComponentManager<Any> {
    
    var componentContext: ContextWrapper? = null
    
    var contextInjected = false
    
    @Volatile
    var componentManager: FragmentComponentManager? = null
    
    val componentLock = Any()
    
    var injected = false
    
    /**
     * Double-checked locking: the volatile field lets later reads skip the lock, and the second
     * check inside the lock stops two threads from each creating a manager.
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
        // Returns null only while there is no host context and contextInjected is false; when the
        // flag is true, the stored wrapper is returned even after the host context is gone.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        inject()
        return componentContext
    }
    
    fun inject() {
        // The null check means the wrapper is built once, and later calls, including those from
        // getContext, reuse it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Records Hilt's context-fix flag, which decides what getContext returns once the host
            // context becomes null.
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
        // Cloning the inflater with a wrapped context gives views inflated by this fragment the
        // Hilt context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this))
    }
    
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = componentContext
        // Fails when the fragment is attached again to an activity other than the one the stored
        // wrapper came from; on the first attach the wrapper is still null, so the check passes.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        inject()
        if (!injected) {
            injected = true
        }
    }
    
    /**
     * Hilt's factory builds injected view models and falls back to the fragment's usual factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
