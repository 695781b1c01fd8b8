/*
 * Gives a fragment Hilt injection: it wraps the host context in a component-aware ContextWrapper,
 * lazily builds one FragmentComponentManager, and on attach sets EditProfileFragment's navigator
 * from the singleton component. Both onAttach overloads create the wrapper before injecting, and
 * getContext and the layout inflater hand out wrapped contexts so views resolve the fragment's
 * component.
 */
package app.editprofile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.navigation.CoreNavigator
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.editprofile.EditProfileFragment

abstract class InjectableFragment : Fragment(), GeneratedComponentManager<Any> {
    var componentContext: ContextWrapper? = null
    var disableGetContextFix: Boolean = false

    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    var injected = false

    /**
     * Returns null while unattached unless the context fix is disabled; otherwise it lazily
     * creates the wrapper and returns it instead of the raw host context.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        ensureContextWrapper()
        return componentContext
    }

    fun ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The flag is set before injecting, so a second attach does not assign navigator again; the
     * cast requires the concrete instance to be an EditProfileFragment.
     */
    fun injectIfNeeded() {
        if (!injected) {
            injected = true
            val injector = generatedComponent() as EditProfileFragmentComponent
            (this as EditProfileFragment).navigator =
                (injector as ActivityComponentImpl).singletonComponent.historyProvider.get() as CoreNavigator
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        injectIfNeeded()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(
            savedInstanceState
        )
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextManager = componentContext
        // Fails when a wrapper already exists for a different activity, because a retained
        // fragment would keep a component bound to the old activity.
        dagger.hilt.internal.Preconditions.checkState(
            contextManager == null || FragmentComponentManager.findActivity(
                contextManager
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments " +
                "should not be retained."
        )
        ensureContextWrapper()
        injectIfNeeded()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    final override fun generatedComponent(): Any {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
}
