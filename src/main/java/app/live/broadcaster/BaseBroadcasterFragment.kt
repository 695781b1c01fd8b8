/*
 * Wires the broadcaster fragment into Hilt dependency injection. A FragmentComponentManager is
 * created lazily on first use, and a context wrapper is built from the base context the first time
 * a context is needed. Both onAttach overloads build that wrapper and then inject the navigator,
 * and a flag makes the injection run once. The layout inflater and the default ViewModel factory
 * are also routed through Hilt, so inflated views and view models get the fragment's component.
 */
package app.live.broadcaster

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.di2.ActivityComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment
import app.navigation.CoreNavigator
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/** Base class of [BroadcasterFragment] that injects its dependencies through Hilt. */
abstract class BaseBroadcasterFragment : Fragment(), GeneratedComponentManager<Any> {
  /**
   * Created at most once, from the base context present at first use, and then kept;
   * onAttach(Activity) relies on it to detect re-attachment.
   */
  var componentContext: ContextWrapper? = null

  /**
   * When true, getContext keeps returning the wrapper even after the base context has gone null.
   */
  var isInjectable: Boolean = false

  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully constructed manager
   * written by another thread.
   */
  @Volatile
  var componentManager: FragmentComponentManager? = null

  val componentManagerLock: Any = Any()

  /**
   * Both onAttach overloads call inject, so this flag keeps the navigator from being resolved
   * twice.
   */
  var hasInjected: Boolean = false

  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        // Checked again inside the lock so two threads that both passed the first check cannot
        // each create a manager.
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  final override fun getContext(): Context? {
    // Returns null only when the fragment is detached and the flag is off; otherwise it hands out
    // the wrapper.
    if (super.getContext() == null && !isInjectable) {
      return null
    }
    initializeComponentContext()
    return componentContext
  }

  fun initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      isInjectable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  /**
   * Casts this to BroadcasterFragment and the component to ActivityComponentImpl, so any other
   * subclass or component type fails with ClassCastException.
   */
  fun inject() {
    if (!hasInjected) {
      hasInjected = true
      val injector = generatedComponent()
      (this as BroadcasterFragment).navigator =
          (injector as ActivityComponentImpl).singletonComponent.historyProvider.get() as CoreNavigator
    }
  }

  final override fun onAttach(context: Context) {
    // The base attach runs first so that super.getContext() is non-null when the wrapper is built.
    super.onAttach(context)
    initializeComponentContext()
    inject()
  }

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val baseInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // The inflater is cloned into the wrapper, so views inflated through it resolve the fragment's
    // component.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this))
  }

  @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // Read before initializeComponentContext, so a null value means this is the first attach.
    val context = this.componentContext
    // Hilt Fragments should only ever be attached to a single Activity/Context hierarchy, so
    // multiple calls to attach should have the same context.
    dagger.hilt.internal.Preconditions.checkState(
        context == null || FragmentComponentManager.findActivity(context) === activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be " +
            "retained."
        )
    initializeComponentContext()
    inject()
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
