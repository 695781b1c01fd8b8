/*
 * Injects the delete-account fragment through a lazily built FragmentComponentManager and hands
 * out a context wrapped with that component. On attach, the context wrapper is prepared first and
 * then the navigator is pulled from the singleton component and stored on the fragment. The
 * injected flag makes this happen at most once per instance.
 */
package app.auth2

import dagger.hilt.internal.GeneratedComponentManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import app.navigation.CoreNavigator
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import jp.co.oblato.fenleno.auth.deleteaccount.DeleteAccountFragment

/** Injection base of [DeleteAccountFragment]. */
abstract class BaseDeleteAccountFragment : Fragment(), GeneratedComponentManager<Any> {
    var componentContext: android.content.ContextWrapper? = null
    var disableGetContextFix: Boolean = false

    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock: Any = Any()
    var injected: Boolean = false

    final override fun generatedComponent(): Any {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // A detached fragment reports no context unless the fix flag was read as disabled.
        // Otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    fun initializeComponentContext() {
        // The wrapper and the flag are read from the base context only on the first call; later
        // calls reuse them.
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(context, this)
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            // The flag is set before the lookup, so a repeated onAttach does not inject again.
            injected = true
            val entryPoint = generatedComponent() as deleteaccount.DeleteAccountFragmentComponent
            (this as DeleteAccountFragment).navigator =
                (entryPoint as ActivityComponentImpl).singletonComponent.historyProvider.get() as CoreNavigator
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get the component-wrapped context instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Re-attaching is allowed only to the same activity the stored wrapper was built from.
        dagger.hilt.internal.Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    /**
     * Hilt's fragment factory wraps the fragment's own default factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
