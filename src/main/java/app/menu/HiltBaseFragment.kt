package app.menu

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.di.FragmentComponentImpl
import app.dialog.followmessage.PlainBottomSheetFragment
import app.event2.EventEmitter
import app.navigation.CoreNavigator
import dagger.hilt.android.internal.managers.h_2
import dagger.hilt.android.internal.managers.l_2

/**
 * Subclasses must be MenuBottomSheetFragment, because injectIfNeeded casts this to it and the cast
 * throws otherwise.
 */
abstract class HiltBaseFragment : PlainBottomSheetFragment(), r7.b {

    var componentManager: l_2? = null

    var needsContextFix = false

    @Volatile
    var componentManagerHolder: h_2? = null

    val componentLock = Any()

    var injected: Boolean = false

    /**
     * Returns the generated component, creating its holder on first use.
     */
    override fun d(): Any {
        // The volatile check runs before locking and is repeated inside the lock, so concurrent
        // callers create only one holder.
        if (componentManagerHolder == null) {
            synchronized(componentLock) { if (componentManagerHolder == null) {
                componentManagerHolder = h_2(this)
            } }
        }
        return componentManagerHolder!!.d()
    }

    override fun getContext(): Context? {
        // While detached this returns null unless needsContextFix was set on an earlier attach.
        if (super.getContext() == null && !needsContextFix) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    /**
     * Creates the context wrapper lazily, since [getContext] may be called before [onAttach].
     */
    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = l_2(super.getContext(), this)
            // Set only when the wrapper is first created, so it reflects the first base context.
            needsContextFix = kotlin.jvm.internal.m_2.K(super.getContext())
        }
    }

    // Injects the fragment's dependencies only once.
    fun injectIfNeeded() {
        // The flag is set before injecting, so whichever onAttach overload runs second skips
        // injection.
        if (!injected) {
            injected = true
            val injector = d() as MenuBottomSheetFragmentInjector
            val fragment = this as MenuBottomSheetFragment
            // d() must return a FragmentComponentImpl, or this cast throws.
            val singletonComponent = (injector as FragmentComponentImpl).singletonComponent
            fragment.eventEmitter = singletonComponent.eventEmitterProvider.get() as EventEmitter
            fragment.coreNavigator = singletonComponent.coreNavigatorProvider.get() as CoreNavigator
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        injectIfNeeded()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val readerContext = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with a wrapper around its own context, so inflated views get the
        // wrapped context.
        return readerContext.cloneInContext(l_2(readerContext, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The condition holds on the first attach or when the same activity attaches again.
        com.android.billingclient.api.d.d(
            componentManager == null || h_2.b(componentManager!!) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        injectIfNeeded()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        p7.c.b(this, super.getDefaultViewModelProviderFactory())
}
