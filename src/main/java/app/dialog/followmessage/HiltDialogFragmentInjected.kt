/*
 * Base DialogFragment that joins Hilt by hand and also injects its own dependencies. On attach it
 * builds the fragment component, reaches the singleton component through the activity's
 * ActivityComponentImpl, and sets dataStore and applicationScope on the dialog, which must be a
 * ReviewDialogFragment. The wrapped context is returned from getContext and used for layout
 * inflation. The injected flag limits injection to one run, even though both onAttach overloads
 * call it.
 */
package app.dialog.followmessage

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.di2.ActivityComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * fragment の親クラス
 */
abstract class HiltDialogFragmentInjected : DialogFragment(), GeneratedComponentManager<Any> {

    var componentManager: android.content.ContextWrapper? = null

    var hasValidContext = false

    final override fun getContext(): Context? {
        // Returns null once detached, unless hasValidContext (set from Hilt's
        // FragmentGetContextFix flag) keeps the wrapper in use.
        return if (super.getContext() == null && !hasValidContext) null else {
            ensureComponentManager()
            componentManager
        }
    }

    fun ensureComponentManager() {
        if (componentManager == null) {
            // The wrapper is built once, from the first context seen, and is reused afterward.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasValidContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        injectIfNeeded()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views see the wrapped context, so they can reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextComponent = componentManager
        // Throws IllegalStateException when an earlier wrapper belongs to a different activity, as
        // happens with a retained fragment.
        dagger.hilt.internal.Preconditions.checkState(
            contextComponent == null || FragmentComponentManager.findActivity(contextComponent) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        injectIfNeeded()
    }

    /**
     * Hilt's fragment factory wraps the default one, so Hilt view models resolve here.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    // シングルトンコンポーネントから依存を取り出して一度だけ注入する
    fun injectIfNeeded() {
        if (!injected) {
            // The flag is set before the work, so a call from the other onAttach overload returns
            // at once.
            injected = true
            // The component must be the activity's ActivityComponentImpl and this dialog a
            // ReviewDialogFragment, or this throws ClassCastException.
            val appComponent = (generatedComponent() as ActivityComponentImpl).singletonComponent
            val dialog = this as ReviewDialogFragment
            // Both dependencies are read from the singleton component reached through the activity
            // component, not from the fragment component.
            dialog.dataStore = appComponent.createDataStoreRepository()
            dialog.applicationScope = appComponent.notificationProvider.get()
        }
    }

    // Generated component holder support. --------------------------------------------------------

    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null
    val componentManagerLock: Any = Any()

    // 二重チェックで一度だけ生成する
    final override fun generatedComponent(): Any {
        // Double-checked creation: the volatile field lets later calls skip the lock, and the
        // inner check keeps a single manager when two threads race.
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
