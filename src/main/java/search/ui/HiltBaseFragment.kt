/*
 * Supplies Hilt wiring for a fragment: it lazily builds one FragmentComponentManager, wraps the
 * fragment's context and layout inflater in that component's context wrapper, and routes the
 * default ViewModel factory through Hilt. Both onAttach overloads create the context wrapper
 * before calling inject, so getContext returns the wrapper once the fragment is attached. The
 * injected flag makes repeated attaches run the casting check only once.
 */
package search.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

abstract class HiltBaseFragment : Fragment(), GeneratedComponentManager<Any> {
    private var componentContext: android.content.ContextWrapper? = null
    private var isHiltContext = false
    @Volatile
    private var generatedComponent: FragmentComponentManager? = null
    private val componentLock: Any = Any()
    private var injected = false

    protected fun inject() {
        if (!injected) {
            injected = true
            // Nothing is injected; the casts only check the component and fragment types.
            generatedComponent() as app.di2.ActivityComponentImpl
            this as TagSearchFragment
        }
    }

    final override fun generatedComponent(): Any {
        if (generatedComponent == null) {
            // Double-checked locking: the volatile field is first read without the lock, and the
            // second check inside the lock stops two threads from each creating a manager.
            synchronized(componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponent!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // Before attach, super's context is null and no wrapper exists, so null is returned
        // instead of wrapping a null base; when the flag set in ensureComponentManager is true,
        // the stored wrapper is still returned after super's context becomes null.
        if (super.getContext() == null && !this.isHiltContext) {
            return null
        }
        ensureComponentManager()
        return this.componentContext
    }

    private fun ensureComponentManager() {
        // The wrapper is built once per fragment instance and reused by later attaches, which is
        // why onAttach(Activity) checks that the activity is the same.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            this.isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentManager()
        inject()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
