/*
 * Base fragment that hooks itself into a Hilt component and, on attach, sets coreNavigator on
 * SearchBottomSheetFragment. The component manager is created lazily under a lock. A context
 * wrapper is built once from the host context, and both getContext and the layout inflater hand it
 * out. Each onAttach overload builds that wrapper before calling inject, and view models come
 * through Hilt's fragment factory.
 */
package app.search.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

abstract class BaseFragment :
    Fragment(),
    GeneratedComponentManager<Any> {
  @JvmField
  var componentContext: android.content.ContextWrapper? = null

  @JvmField
  var disableGetContextFix: Boolean = false

  @Volatile
  @JvmField
  var componentManager: FragmentComponentManager? = null

  @JvmField
  val componentManagerLock = Any()

  @JvmField
  var injected: Boolean = false

  /**
   * The second null check inside the lock stops two threads from both creating a manager.
   */
  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  final override fun getContext(): Context? {
    // While the fragment is unattached, this returns null unless the flag read during the first
    // initialization is true.
    if (super.getContext() == null && !disableGetContextFix) {
      return null
    }
    initializeComponentContext()
    return componentContext
  }

  fun initializeComponentContext() {
    // Only the first call wraps the context; later attaches keep that wrapper.
    if (componentContext == null) {
      val context = super.getContext()
      componentContext = FragmentComponentManager.createContextWrapper(context, this)
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  /**
   * The flag makes injection run at most once across both onAttach overloads. The navigator comes
   * from the singleton component.
   */
  fun inject() {
    if (!injected) {
      injected = true
      (this as SearchBottomSheetFragment).coreNavigator =
          (generatedComponent() as ActivityComponentImpl).singletonComponent.historyProvider.get()
    }
  }

  /**
   * Unlike the other overloads, this one is open, so an override that skips super also skips the
   * wrapper setup and inject here.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    initializeComponentContext()
    inject()
  }

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    // Clones the inflater onto a component wrapper so that inflated views get the Hilt context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
  }

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val componentContext = this.componentContext
    // Rejects a second attach to a different activity, because the first wrapper is never rebuilt.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
    )
    initializeComponentContext()
    inject()
  }

  /**
   * Hilt's fragment factory creates the view models and wraps the default factory.
   */
  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
