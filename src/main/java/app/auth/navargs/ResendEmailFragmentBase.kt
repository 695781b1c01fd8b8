/*
 * Supplies Hilt wiring for ResendEmailFragment. On attach it wraps the host context, lazily builds
 * a per-fragment component and copies the navigator into the fragment once. getContext and
 * onGetLayoutInflater hand out the wrapped context, so anything inflated or resolved through the
 * fragment sees the component. Both onAttach overloads run the same wrap-then-inject order,
 * guarded by fragmentInjected.
 */
package app.auth.navargs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import app.navigation.CoreNavigator
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.auth.resend.ResendEmailFragment
import dagger.hilt.internal.GeneratedComponentManager

abstract class ResendEmailFragmentBase : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Wrapped host context; null until ensureComponentManager first runs, then kept.
     */
    var componentManager: android.content.ContextWrapper? = null

    /**
     * Set from the Hilt flag when the wrapper is made; when true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    var contextCreated = false

    /**
     * Volatile so the unlocked first check in generatedComponent sees a holder published by
     * another thread.
     */
    @Volatile
    var componentHolder: FragmentComponentManager? = null

    val componentLock = Any()

    /**
     * Keeps injection to one run even when both onAttach overloads fire.
     */
    var fragmentInjected = false

    override fun getContext(): Context? {
        // With no base context and the flag unset, this returns null instead of building a wrapper
        // with no base.
        if (super.getContext() == null && !this.contextCreated) {
            return null
        }
        ensureComponentManager()
        return this.componentManager
    }

    fun ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            this.contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Casts the component to ResendEmailFragmentComponent and then to ActivityComponentImpl, so a
     * component of another type throws ClassCastException. The navigator set here is what
     * ResendEmailResultHandler later passes to the login intent.
     */
    fun inject() {
        if (!this.fragmentInjected) {
            this.fragmentInjected = true
            (generatedComponent() as resend.ResendEmailFragmentComponent).apply {
                (this@ResendEmailFragmentBase as ResendEmailFragment).navigator =
                    (this as ActivityComponentImpl).singletonComponent.historyProvider.get() as CoreNavigator
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater onto a wrapper so views inflated for this fragment get the
        // component-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    @Deprecated(
        message = "Deprecated in Java"
    )
    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        // Fails when an existing wrapper belongs to a different activity; it passes whenever no
        // wrapper has been made yet.
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        inject()
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the holder is built at most once even with concurrent callers,
        // and later calls skip the lock.
        if (this.componentHolder == null) {
            synchronized(this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = FragmentComponentManager(this)
                }
            }
        }
        return this.componentHolder!!.generatedComponent()
    }

    /**
     * ViewModels obtained from this fragment go through Hilt's fragment factory, which wraps the
     * superclass default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() =
        DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
}
