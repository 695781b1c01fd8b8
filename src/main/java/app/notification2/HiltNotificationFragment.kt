/*
 * Ties a fragment to Hilt. On attach it wraps the host context with FragmentComponentManager and
 * builds the fragment component once, on demand. getContext, the layout inflater and the default
 * view model factory all go through that wrapper or Hilt.
 */
package app.notification2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.oblato.fenleno.notification.NotificationFragment

abstract class HiltNotificationFragment : Fragment(), GeneratedComponentManager<Any> {
    @JvmField var componentManager: ContextWrapper? = null
    /**
     * Despite the name, this holds whether Hilt's FragmentGetContextFix is disabled; when it is
     * true, getContext keeps returning the wrapper after the host context is gone.
     */
    @JvmField var injected = false
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @JvmField @Volatile var componentHolder: FragmentComponentManager? = null
    @JvmField val componentLock = Any()
    @JvmField var injectedFlag = false

    final override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) componentHolder = FragmentComponentManager(this)
            }
        }
        return componentHolder!!.generatedComponent()
    }
    // Only checks the component and fragment types; this fragment has no injected members.
    private fun inject() { if (!injectedFlag) { injectedFlag = true; generatedComponent() as NotificationFragmentComponent; this as NotificationFragment } }
    /**
     * Before attach or after detach this returns null unless injected is true; otherwise it
     * returns the cached wrapper, not the host context.
     */
    final override fun getContext(): Context? { return if (super.getContext() == null && !injected) null else { ensureComponentManager(); componentManager } }
    fun ensureComponentManager() { if (componentManager == null) { componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this); injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()) } }
    final override fun onAttach(context: Context) { super.onAttach(context); ensureComponentManager(); inject() }
    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(bundle)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
    /**
     * super.onAttach(context) also calls this overload when the host is an activity, so inject can
     * run twice; injectedFlag makes the second call do nothing.
     */
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val manager = componentManager
        dagger.hilt.internal.Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentManager()
        inject()
    }
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
