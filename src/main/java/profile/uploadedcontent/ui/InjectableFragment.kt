/*
 * Gives a fragment Hilt injection: on attach, the host context is wrapped in a Hilt component
 * context, and UploadedContentsFragment's navigator is filled once from the singleton component.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and the component manager is
 * created lazily so it can be shared across threads.
 */
package profile.uploadedcontent.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class InjectableFragment : Fragment(), GeneratedComponentManager<Any> {

    private var componentManager: ContextWrapper? = null
    /**
     * Holds the result of Hilt's getContext-fix check; when it is true, getContext returns the
     * wrapper even if the host context is null.
     */
    private var hiltContextFlag = false
    @Volatile
    private var componentHolder: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Guards injectOnce so that the two onAttach overloads inject only once per instance.
     */
    private var injected = false

    // Creates the component manager lazily with double-checked locking.
    final override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = FragmentComponentManager(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    /**
     * Builds the wrapper only while none exists and then keeps it, which is why onAttach(Activity)
     * checks the activity.
     */
    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hiltContextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        if (super.getContext() == null && !hiltContextFlag) {
            return null
        }

        ensureComponentManager()
        return componentManager
    }

    /**
     * Precondition: the instance must be an UploadedContentsFragment and the component an
     * ActivityComponentImpl, or a cast throws ClassCastException; the flag is set first, so a
     * failed lookup is not retried.
     */
    fun injectOnce() {
        if (!injected) {
            injected = true
                        (this as UploadedContentsFragment).coreNavigator =
                (generatedComponent() as ActivityComponentImpl).singletonComponent.historyProvider.get()
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        injectOnce()
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val onGetLayoutInflater = super.onGetLayoutInflater(bundle)
        // The cloned inflater uses the same kind of Hilt context wrapper that getContext returns.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this))
    }

    /**
     * The check runs before ensureComponentManager: a wrapper kept from an earlier attach must
     * belong to this activity, or checkState throws.
     */
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val a1 = componentManager
        dagger.hilt.internal.Preconditions.checkState(
            a1 == null || FragmentComponentManager.findActivity(a1) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        injectOnce()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }
}
