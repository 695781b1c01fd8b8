/*
 * Gives the self-introduction fragment a Hilt component and a context wrapped around it. The
 * component manager is created lazily on first demand. The wrapped context is built once, when the
 * fragment attaches or when getContext is first asked for it. Views are inflated through a clone
 * of the inflater bound to the same kind of wrapper. The default ViewModel factory goes through
 * Hilt's fragment factory, so view models can be supplied from the component.
 */
package app.editprofile.selfintroduction

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import selfintroduction.EditSelfIntroductionFragmentComponent
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import jp.co.oblato.fenleno.editprofile.selfintroduction.EditSelfIntroductionFragment
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_EditSelfIntroductionFragment : Fragment(), GeneratedComponentManager<Any> {

    var componentContext: ContextWrapper? = null
    var contextDisabled = false

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager another thread
     * has fully published.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    var injected = false

    /**
     * Double-checked locking: the second null test inside the lock keeps two threads from each
     * creating a manager.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun createComponentManager(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    /**
     * Returns null before attach unless the flag read from the context turns that guard off;
     * otherwise it hands out the Hilt wrapper, not the raw context.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !contextDisabled) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    fun initializeComponentContext() {
        // Built only once, so later calls keep the first wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        injectIfNecessary()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val l = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with a Hilt context wrapper built around this fragment, so views inflated here
        // use that wrapper instead of the plain context.
        return l.cloneInContext(FragmentComponentManager.createContextWrapper(l, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // This check fails when a wrapper already exists for a different activity, which happens
        // when one fragment instance is attached to a second activity.
        dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        injectIfNecessary()
    }

    private fun injectIfNecessary() {
        // The flag limits this work to one run even when both onAttach overloads execute for the
        // same attach.
        if (!injected) {
            injected = true
            val injector = generatedComponent() as EditSelfIntroductionFragmentComponent
            val fragment = this as EditSelfIntroductionFragment
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
