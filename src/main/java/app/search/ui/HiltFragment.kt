package app.search.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.component.ComponentSource
import app.data.Repository
import app.di2.FragmentComponentImpl
import app.viewmodel.ViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager

abstract class Hilt_SearchFragment :
    Fragment(),
    ComponentSource {
  @JvmField
  var componentContext: ViewComponentManager.FragmentContextWrapper? = null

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
   * Lazily creates a single manager. The second null check inside the lock stops two threads from
   * each creating one.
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

  /**
   * Hands out the wrapper in place of the raw context. While detached it returns null unless
   * disableGetContextFix is set.
   */
  final override fun getContext(): Context? {
    if (super.getContext() == null && !disableGetContextFix) {
      return null
    }
    initializeComponentContext()
    return componentContext
  }

  /**
   * Later calls keep the first wrapper, even if the underlying context has since changed.
   */
  fun initializeComponentContext() {
    if (componentContext == null) {
      val context = super.getContext()
      componentContext = ViewComponentManager.FragmentContextWrapper(context, this)
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  /**
   * The flag makes injection run at most once across both onAttach overloads. The repository comes
   * from the singleton component.
   */
  fun inject() {
    if (!injected) {
      injected = true
      val injector = generatedComponent() as SearchFragment_GeneratedInjector
      (this as SearchFragment).repository =
          (injector as FragmentComponentImpl).singletonComponent.repositoryProvider.get() as Repository
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    initializeComponentContext()
    inject()
  }

  /**
   * Inflated views get a context wrapper bound to this fragment.
   */
  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    return inflater.cloneInContext(ViewComponentManager.FragmentContextWrapper(inflater, this))
  }

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val componentContext = this.componentContext
    // Attaching again with a different activity fails this check with the given message.
    com.android.billingclient.api.d.d(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
    )
    initializeComponentContext()
    inject()
  }

  final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory())
  }
}
