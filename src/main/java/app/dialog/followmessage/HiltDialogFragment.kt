/*
 * Base DialogFragment that hooks a fragment into Hilt by hand. It wraps the host context with
 * FragmentComponentManager, returns that wrapper from getContext and gives it to the layout
 * inflater, builds the fragment component once on attach, and supplies Hilt's view model factory.
 * The component manager is created lazily under a lock, and the injected flag limits the build to
 * one run across both onAttach overloads.
 */
package app.dialog.followmessage

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import coreui.FollowMessageDialogFragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class HiltDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {

    var componentManager: android.content.ContextWrapper? = null
    var hasValidContext = false

    final override fun getContext(): Context? {
        // Returns null once detached, unless hasValidContext (set from Hilt's
        // FragmentGetContextFix flag) says to keep returning the wrapper.
        return if (super.getContext() == null && !hasValidContext) null else {
            ensureComponentManager()
            componentManager
        }
    }

    fun ensureComponentManager() {
        // Created only once, around the context present at the first call; later calls keep that
        // wrapper.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasValidContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        // Fragment.onAttach(Context) also calls onAttach(Activity) when there is a host activity,
        // so this flag stops the component from being built twice.
        if (!injected) {
            injected = true
            // The dialog has no injected fields; this builds its component.
            generatedComponent() as FollowMessageDialogFragmentComponent
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for the dialog get a context wrapper that carries this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextComponent = componentManager
        // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
        // activity.
        dagger.hilt.internal.Preconditions.checkState(
            contextComponent == null || FragmentComponentManager.findActivity(contextComponent) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        if (!injected) {
            injected = true
            // The dialog has no injected fields; this builds its component.
            generatedComponent() as FollowMessageDialogFragmentComponent
        }
    }

    /**
     * Wraps the default factory with Hilt's, so Hilt view models can be created for this fragment.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)


    // Generated component holder support. --------------------------------------------------------

    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null
    val componentManagerLock: Any = Any()

    // 二重チェックで一度だけ生成する
    final override fun generatedComponent(): Any {
        // The volatile read skips the lock once the manager is set. The second check inside the
        // lock stops two threads from both creating one.
        if (generatedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    // Injection marker. --------------------------------------------------------------------------

    var injected = false
}
