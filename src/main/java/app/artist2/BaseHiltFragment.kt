/*
 * Supplies a fragment with its own dependency component, wrapped context, layout inflater and
 * view-model factory. Attaching builds the context wrapper through ensureComponentManager and then
 * runs the one-time injection step guarded by injected. getContext and onGetLayoutInflater hand
 * out that wrapper in place of the host context. generatedComponentManager is created lazily under
 * componentLock and shared by every generatedComponent call.
 */
package app.artist2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.di2.ActivityComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class BaseHiltFragment(): Fragment(), GeneratedComponentManager<Any> {
    @JvmField
    var hasContext: Boolean = false

    @JvmField
    var injected: Boolean = false

    @JvmField
    var componentManager: ContextWrapper? = null

    @JvmField
    val componentLock: Any = Any()

    /**
     * Volatile so the unlocked read in generatedComponent never sees a partly constructed manager.
     */
    @Volatile
    @JvmField
    var generatedComponentManager: FragmentComponentManager? = null

    final override fun generatedComponent(): Any {
        // Created lazily with double-checked locking
        if (this.generatedComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }

        // The block above has set the field by this point, so each call returns the component from
        // a single shared manager.
        return this.generatedComponentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // Returns null only when there is no host context and hasContext is false. When the flag
        // is true, the wrapper built on first attach keeps being returned after the host context
        // is gone.
        if (super.getContext() == null && !this.hasContext) {
            return null
        } else {
            this.ensureComponentManager()
            return this.componentManager
        }
    }

    /**
     * Builds the manager only once; hasContext keeps the get-context fix flag of the first context.
     */
    fun ensureComponentManager() {
        if (this.componentManager == null) {
            // Reads super.getContext() because the overridden getContext would call back into this
            // method.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            this.hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ensureComponentManager()
        // AndroidX's onAttach(Context) forwards to onAttach(Activity) when the host is an
        // activity, so this flag keeps the block to a single run.
        if (!this.injected) {
            this.injected = true
            // Component and fragment types are checked; nothing further is injected
            this.generatedComponent() as ActivityComponentImpl
            // Throws ClassCastException for any subclass other than ArtistSongsFragment, so only
            // that type may attach.
            this as ArtistSongsFragment
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through the clone see the fragment's wrapper context rather than the bare
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val manager: ContextWrapper? = this.componentManager
        // Throws IllegalStateException when an earlier wrapper belongs to a different activity,
        // such as a fragment reattached to a new host.
        dagger.hilt.internal.Preconditions.checkState(
            manager == null || FragmentComponentManager.findActivity(manager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        this.ensureComponentManager()
        if (!this.injected) {
            this.injected = true
            // Component and fragment types are checked; nothing further is injected
            this.generatedComponent() as ActivityComponentImpl
            this as ArtistSongsFragment
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Delegates to Hilt's fragment factory, passing the standard factory as the delegate.
            return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
        }
}
