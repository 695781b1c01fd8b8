/*
 * Supplies Hilt injection to AudienceFragment through a lazily built component manager, a context
 * wrapper carrying that component, one-time field injection on attach, and Hilt's view model
 * factory. Attach runs initializeComponentContext before injectFields, because injection reads the
 * component that generatedComponent builds. Both onAttach overloads inject, and a guard makes
 * injection happen once.
 */
package app.audience

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import app.event2.EventEmitter
import app.navigation.CoreNavigator
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.live.audience.AudienceFragment

// Hilt base of AudienceFragment: builds the fragment's component and injects its fields on attach.
abstract class Hilt_AudienceFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Volatile so that the double-checked locking in generatedComponent sees a manager fully built
     * by another thread.
     */
    @Volatile
    var componentHolder: FragmentComponentManager? = null
    val componentLock = Any()
    /**
     * Set from the Hilt get-context flag when the wrapper is built. While it is false, getContext
     * returns null once the host context is gone.
     */
    var injected = false
    /**
     * Guards injectFields so that fields are assigned only on the first attach.
     */
    var injectionDone = false

    var componentManager: ContextWrapper? = null

    final override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = FragmentComponentManager(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    /**
     * Returns the component context wrapper rather than the host context. Once injected is true,
     * the wrapper is returned even after the fragment loses its host.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !injected) {
            return null
        }
        initializeComponentContext()
        return componentManager
    }

    /**
     * Builds the wrapper only once. getContext reaches this with a null host context only when
     * injected is true, and by then the wrapper already exists.
     */
    fun initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectFields() {
        if (!injectionDone) {
            injectionDone = true
            val fragment = this as AudienceFragment
            val appComponent = (generatedComponent() as ActivityComponentImpl).singletonComponent
            fragment.coreNavigator = appComponent.historyProvider.get() as CoreNavigator
            fragment.liveHelper = appComponent.preferencesProvider.get() as EventEmitter
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        injectFields()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a context tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        var b = true
        // A wrapper built for another activity means the same instance was attached again
        // elsewhere, which checkState rejects.
        if (componentManager != null && FragmentComponentManager.findActivity(componentManager) !== activity) {
            b = false
        }
        dagger.hilt.internal.Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initializeComponentContext()
        injectFields()
    }

    /**
     * Hilt's factory wraps the default one so that Hilt view models can be built for this
     * fragment.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
