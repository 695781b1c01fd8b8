/*
 * Gives an ActivateEmailFragment its Hilt wiring. A FragmentComponentManager, created lazily and
 * at most once, supplies the component; getContext and the layout inflater hand out wrappers built
 * from it, and ViewModels come from Hilt's fragment factory. On attach the context wrapper is
 * built first, then injectOnce runs a single time and casts the component to
 * validate.ActivateEmailFragmentComponent. Because the wrapper is cached, each instance stays tied
 * to the activity it first attached to.
 */
package auth

import dagger.hilt.internal.GeneratedComponentManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import app.ui.AnalyticsTracker
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.auth.validate.ActivateEmailFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class ActivateEmailFragmentBase : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Null until the first initComponentContext call, then reused for the life of this instance.
     */
    var componentContext: ContextWrapper? = null
    /**
     * Read from the Hilt flag when the wrapper is built; while false, getContext mirrors a null
     * framework context, as after detach, instead of returning the cached wrapper.
     */
    var disableGetContextFix = false
    @Volatile var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    /**
     * Guards injectOnce, since both onAttach overloads call it and only the first call may do the
     * work.
     */
    var injected = false

    override fun generatedComponent(): Any {
        // Double-checked locking. The volatile read skips the lock once the field is set, and the
        // recheck under the lock builds only one FragmentComponentManager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectOnce()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this clone see the component-backed wrapper rather than the plain
        // host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val parentContext = componentContext
        // Passes on a first attach, when no wrapper exists yet; if a wrapper exists for a
        // different activity, it throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
            parentContext == null || FragmentComponentManager.findActivity(parentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initComponentContext()
        injectOnce()
    }

    fun injectOnce() {
        if (!injected) {
            injected = true
            val injector = generatedComponent() as validate.ActivateEmailFragmentComponent
            val fragment = this as ActivateEmailFragment
            val tracker = (injector as ActivityComponentImpl).singletonComponent.favoriteProvider.get() as AnalyticsTracker
        }
    }

    /**
     * Hilt's fragment factory receives the superclass factory as its delegate.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory,
        )
}
