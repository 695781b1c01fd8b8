/*
 * Hilt-style base for a bottom-sheet fragment that builds its component lazily, wraps the
 * fragment's context and layout inflater with the component's context wrapper, and injects
 * dependencies on attach. Both onAttach overloads create the context wrapper and then run the
 * one-time injection. Injection casts the fragment to ComposeFragment and fills its viewModel and
 * navigator from providers on the activity component's singletonComponent. The injected flag and
 * the double-checked component holder keep repeated attaches from redoing that work.
 */
package app.menu

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import app.dialog.followmessage.PlainBottomSheetFragment
import app.event2.EventEmitter
import app.navigation.CoreNavigator
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix

abstract class HiltBaseFragment : PlainBottomSheetFragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {

    /**
     * Context wrapper returned by getContext; set once by ensureComponentManager and never cleared
     * here.
     */
    var componentManager: ContextWrapper? = null

    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context; when true,
     * getContext still returns the wrapper after the base context has become null.
     */
    var needsContextFix = false

    /**
     * Volatile so the unlocked null check in generatedComponent sees a holder fully published by
     * another thread.
     */
    @Volatile
    var componentManagerHolder: FragmentComponentManager? = null

    val componentLock = Any()

    /**
     * Set once by injectIfNeeded and never reset, so injection runs at most once per instance.
     */
    var injected: Boolean = false

    /**
     * Returns the generated component, creating its holder on first use.
     */
    override fun generatedComponent(): Any {
        if (componentManagerHolder == null) {
            // The second check inside the lock stops two threads that both saw null from each
            // creating a holder.
            synchronized(componentLock) { if (componentManagerHolder == null) {
                componentManagerHolder = FragmentComponentManager(this)
            } }
        }
        return componentManagerHolder!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before the first attach the base context is null and needsContextFix is still false, so
        // this returns null instead of building a wrapper around nothing.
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
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Injects the fragment's dependencies only once.
    fun injectIfNeeded() {
        if (!injected) {
            injected = true
            // Throws ClassCastException if the concrete fragment is not a ComposeFragment.
            val fragment = this as ComposeFragment
            // A fragment's component in this tree is its activity's ActivityComponentImpl.
            val singletonComponent = (generatedComponent() as ActivityComponentImpl).singletonComponent
            fragment.viewModel = singletonComponent.preferencesProvider.get() as EventEmitter
            fragment.navigator = singletonComponent.historyProvider.get() as CoreNavigator
        }
    }

    override fun onAttach(context: Context) {
        // super.onAttach runs first so the base context exists before ensureComponentManager wraps
        // it; if both onAttach overloads run, the injected flag makes the second injection a
        // no-op.
        super.onAttach(context)
        ensureComponentManager()
        injectIfNeeded()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val readerContext = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this cloned inflater get the component's context wrapper as their
        // context, not the plain host context.
        return readerContext.cloneInContext(FragmentComponentManager.createContextWrapper(readerContext, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // for example a retained fragment re-attached to a recreated activity.
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager!!) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        injectIfNeeded()
    }

    /**
     * Hilt's fragment factory wraps the factory from super, so view models for this fragment are
     * created through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
