package app.dialog2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.dialog.followmessage.AlertDialogFragment
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base fragment that creates its Hilt component on demand and injects the concrete
 * fragment when it is attached.
 */
abstract class HiltInjectedFragment : AlertDialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Created lazily by initComponentManager, from getContext or either onAttach.
     */
    private var componentManager: ContextWrapper? = null
    private var contextInjected = false
    private var injected = false

    // Double-checked locking so that the component is created only once even when it is
    // requested from several threads.
    @Volatile
    private var generatedComponent: FragmentComponentManager? = null
    private val componentLock = Object()

    override fun generatedComponent(): Any {
        if (generatedComponent == null) {
            synchronized(componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = FragmentComponentManager(this)
                }
            }
        }
        // Non-null here because the block above always assigns it.
        return generatedComponent!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before attach, with no context injected, behaves like a detached fragment and returns
        // null.
        return if (super.getContext() == null && !contextInjected) {
            null
        } else {
            initComponentManager()
            componentManager
        }
    }

    private fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Fills the concrete fragment's injected fields from the singleton component.
    private fun injectFragment() {
        // Both onAttach overloads reach this; the flag keeps injection to a single pass.
        if (!injected) {
            injected = true
            // These casts require the concrete fragment to be ChangeAudioSettingsDialog and the
            // component ActivityComponentImpl; anything else throws ClassCastException.
            val fragment = this as ChangeAudioSettingsDialog
            val singletonComponent = (generatedComponent() as ActivityComponentImpl).singletonComponent
            fragment.preferencesRepository = singletonComponent.createDataStoreRepository()
            fragment.applicationScope = singletonComponent.notificationProvider.get()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        injectFragment()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a context built a Hilt context wrapper around the inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Checked before initComponentManager, so a reattach to a different activity fails with
        // this message.
        val contextTemp = componentManager
        dagger.hilt.internal.Preconditions.checkState(contextTemp == null
                || FragmentComponentManager.findActivity(contextTemp) === activity,            "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.")
        initComponentManager()
        injectFragment()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
