/*
 * Injects EditBadgesFragment through Hilt. On the first attach it ensures a context wrapper
 * exists, lazily builds a FragmentComponentManager, and asks that component to inject the
 * fragment. A flag makes sure injection happens only once. The component is built with
 * double-checked locking on componentLock, and the volatile field lets other threads see it once
 * it is set. getContext and onGetLayoutInflater hand out Hilt context wrappers, so callers and
 * inflated views see the injected context. ensureComponentManager must run before getContext can
 * return a non-null value.
 */
package app.badges

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import editbadge.EditBadgesFragmentComponent
import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_EditBadgesFragment() : Fragment(), GeneratedComponentManager<Any> {
    var componentManager: ContextWrapper? = null
    var injected: Boolean = false
    @Volatile
    var component: FragmentComponentManager? = null
    val componentLock: Any = Any()
    var hiltInternalInjected: Boolean = false

    final override fun generatedComponent(): Any {
        // The outer check skips the lock once the component exists; the inner check stops two
        // racing threads from each building one.
        if (this.component == null) {
            synchronized(this.componentLock) {
                if (this.component == null) {
                    this.component = FragmentComponentManager(this)
                }
            }
        }
        return this.component!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // When the fragment has no base context and the stored flag is false, null is returned
        // instead of wrapping a null context.
        if (super.getContext() == null && !this.injected) {
            return null
        }
        ensureComponentManager()
        return this.componentManager
    }

    fun ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // The flag depends on whether the getContext fix is disabled for this context, and
            // getContext reads it when the base context is gone.
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        // Both onAttach overloads can run for one attach, and this flag keeps injection to a
        // single call.
        if (!this.hiltInternalInjected) {
            this.hiltInternalInjected = true
            (generatedComponent() as EditBadgesFragmentComponent).injectEditBadgesFragment(this as EditBadgesFragment)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        // If the fragment is attached again to a different activity, this throws
        // IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentManager()
        if (!this.hiltInternalInjected) {
            this.hiltInternalInjected = true
            (generatedComponent() as EditBadgesFragmentComponent).injectEditBadgesFragment(this as EditBadgesFragment)
        }
    }

    /**
     * Wraps the default factory with Hilt's, so Hilt view models can be built through the default
     * provider.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
