/*
 * Gives a Hilt fragment its component, a wrapped context and two injected fields of
 * ArtistDetailFragment. The component manager is created lazily with double-checked locking on a
 * volatile field. The context wrapper is made once and reused, and the injected flag keeps
 * injection to one run per instance. Both onAttach overloads wrap the context before injecting, so
 * the fields are set by the time either returns.
 */
package app.artist2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/** Hilt base of ArtistDetailFragment: sets its navigator and preferences once attached. */
abstract class BaseScreenFragment : Fragment(), GeneratedComponentManager<Any> {
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // While unattached this returns null, as the base Fragment does, unless
        // disableGetContextFix was set by an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) return null
        ensureComponentContext()
        return componentContext
    }

    private fun ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun inject() {
        if (!injected) {
            injected = true
            val singleton = (generatedComponent() as ActivityComponentImpl).singletonComponent
            // The cast ties this base to ArtistDetailFragment; any other subclass throws
            // ClassCastException on its first attach.
            val fragment = this as ArtistDetailFragment
            fragment.coreNavigator = singleton.historyProvider.get()
            fragment.dependency = singleton.createDataStoreRepository()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // A fragment reattached to a different activity fails this check with
        // IllegalStateException. A first attach passes because no wrapper exists yet.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through the returned inflater see a context wrapped by
        // FragmentComponentManager for this fragment, not the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * The factory is built by DefaultViewModelFactories from this fragment and the default factory
     * of the base Fragment.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
