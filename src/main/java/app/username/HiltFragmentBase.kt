/*
 * Lazily builds and holds the Hilt component for the edit-username fragment, and wraps the
 * fragment's context and layout inflater with that component's context wrapper. Both onAttach
 * variants create the wrapper and then, only once per instance, fetch the generated component as
 * EditUsernameFragmentComponent. getContext hands out the wrapper rather than the raw host
 * context, and the view model factory is routed through Hilt's default factories.
 */
package app.username

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import username.EditUsernameFragmentComponent
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.editprofile.username.EditUsernameFragment
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class HiltFragmentBase : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Built on first need from the fragment's own context and never rebuilt while set, so
     * getContext keeps returning the same wrapper.
     */
    var componentManager: ContextWrapper? = null
    @Volatile
    var componentManagerHolder: FragmentComponentManager? = null
    val componentLock = Any()
    var contextInitialized = false
    var injected = false

    final override fun generatedComponent(): Any {
        // Double-checked creation: the volatile holder plus the lock make sure only one manager is
        // built, even when several threads call this.
        if (componentManagerHolder == null) {
            synchronized(componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = FragmentComponentManager(this)
                }
            }
        }
        return componentManagerHolder!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // Before attach, super.getContext() is null, and the method then returns null unless
        // contextInitialized was set by an earlier init.
        if (super.getContext() == null && !contextInitialized) {
            return null
        }
        initComponentManager()
        return componentManager
    }

    fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Stays false unless the Hilt flag that disables the getContext fix is set for this
            // context.
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment then see the component-aware wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    @Suppress("OVERRIDE_DEPRECATION")
    final override fun onAttach(context: Context) {
        super.onAttach(context)

        initComponentManager()
        // Injection runs only on the first attach.
        if (!injected) {
            injected = true
            val injector = generatedComponent() as EditUsernameFragmentComponent
            val fragment = this as EditUsernameFragment
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val componentManager = componentManager
        // Fails with the given message when an existing wrapper belongs to an activity other than
        // the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponentManager()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as EditUsernameFragmentComponent
            val fragment = this as EditUsernameFragment
        }
    }

    /**
     * Hilt's fragment factory, falling back to the superclass default.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
