/*
 * Sets up Hilt for the SMS connect fragment subclass. Attaching builds a single context wrapper
 * and then runs inject once. The fragment's context and its inflated views both go through Hilt
 * wrappers, and view models come from Hilt's fragment factory. The generated component manager is
 * created on first use and then shared.
 */
package app.accountsettings

import dagger.hilt.internal.GeneratedComponentManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.auth.accountsettings.SmsConnectFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class HiltSmsConnectFragment : Fragment(), GeneratedComponentManager<Any> {
  var componentManager: ContextWrapper? = null

  var disableGetContextFix: Boolean = false

  @Volatile
  var generatedComponentManager: FragmentComponentManager? = null

  val componentLock: Any = Object()

  var injected: Boolean = false

  /**
   * This does nothing once a wrapper exists, so the first host context and its flag value stay in
   * place for the fragment's lifetime.
   */
  fun ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  final override fun getContext(): Context? {
    // This returns null while the fragment has no host context, unless the library flag read in
    // ensureComponentManager disables this.
    if (super.getContext() == null && !disableGetContextFix) {
      return null
    }
    ensureComponentManager()
    return componentManager
  }

  private fun inject() {
    // Set before anything else runs, this flag makes the second onAttach overload skip the body.
    if (!injected) {
      injected = true
      val component = generatedComponent() as SmsConnectFragmentComponent
      val fragment = this as SmsConnectFragment
    }
  }

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureComponentManager()
    inject()
  }

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    var localInflater = super.onGetLayoutInflater(savedInstanceState)
    // Views inflated by this fragment get the Hilt context wrapper.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this))
  }

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // Throws if the activity differs from the one behind the existing wrapper, since a retained
    // fragment would keep a stale wrapper.
    dagger.hilt.internal.Preconditions.checkState(componentManager == null ||
        FragmentComponentManager.findActivity(componentManager) == activity, ATTACH_CONTEXT_MESSAGE)
    ensureComponentManager()
    inject()
  }

  /**
   * Double-checked creation: the volatile read avoids the lock after the first call, and the
   * recheck inside the lock keeps the manager unique.
   */
  final override fun generatedComponent(): Any = (generatedComponentManager ?: synchronized(componentLock) {
      generatedComponentManager ?: FragmentComponentManager(this).also {
        generatedComponentManager = it
      }
    }).generatedComponent()

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() =
      DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  private companion object {
    private const val ATTACH_CONTEXT_MESSAGE: String = "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
  }
}
