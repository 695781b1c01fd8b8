/*
 * Connects a fragment to Hilt by hand. getContext and the layout inflater return Hilt context
 * wrappers. generatedComponent builds one FragmentComponentManager lazily under a double-checked
 * lock. Both onAttach overloads call injectOnce, which copies historyProvider from the activity
 * component's singletonComponent into coreNavigator. getContext and ensureComponentManager create
 * the componentManager wrapper on first need and share it.
 */
package app.live2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import jp.co.oblato.fenleno.live.ended.DalnoBexFragment

abstract class HiltInjectedFragment : Fragment(), GeneratedComponentManager<Any> {
    // region implementation
    private var injected = false

    // #region ComponentManager and Context
    override fun getContext(): Context? {
        // While there is no host context and the flag is unset, this returns null rather than
        // wrapping a null context.
        if (super.getContext() == null && !injected) {
            return null
        }
        if (componentManager == null) {
            val superContext = super.getContext()
            componentManager = FragmentComponentManager.createContextWrapper(superContext, this)
            // The flag records whether Hilt's getContext fix is disabled. When it is, later calls
            // skip the early null return and keep returning the wrapper after detach.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
        ensureComponentManager()
        return componentManager
    }

    private var componentManager: ContextWrapper? = null

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has published.
     */
    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                // Checked again under the lock so that two racing threads create only one manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    /**
     * Uses the same lazy creation as getContext. Once the wrapper exists this does nothing, so a
     * repeat attach reuses it.
     */
    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // #endregion ComponentManager and Context
    // #region onAttach
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        injectOnce()
    }

    // #endregion onAttach
    // #region LayoutInflater
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through the cloned inflater get a context wrapped for this fragment
        // rather than the plain host context.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                inflater,
                this
            )
        )
    }

    // #endregion LayoutInflater
    // #region onAttach-Activity
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // A wrapper left from an earlier attach must belong to this same activity. Attaching to a
        // different activity fails the check.
        dagger.hilt.internal.Preconditions.checkState(
            (
                    componentManager == null
                            || FragmentComponentManager.findActivity(componentManager) === activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        injectOnce()
    }

    // #endregion onAttach-Activity
    private var componentInjected = false
    /**
     * Both onAttach overloads may run for one attach, so the flag limits injection to once per
     * instance.
     */
    fun injectOnce() {
        if (!componentInjected) {
            componentInjected = true
            // Only an DalnoBexFragment whose component is an ActivityComponentImpl passes these
            // casts; anything else throws ClassCastException.
            val component = generatedComponent()
            (this as DalnoBexFragment).coreNavigator =
                (component as ActivityComponentImpl).singletonComponent.historyProvider.get()
        }
    }
    // endregion

    // #region defaultViewModelProviderFactory
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    // #endregion defaultViewModelProviderFactory
}
