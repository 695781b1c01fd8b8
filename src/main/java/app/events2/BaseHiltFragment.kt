/*
 * Supplies the Hilt setup for EventsFragment: a lazily created FragmentComponentManager, a
 * component-aware context wrapper that getContext returns and the layout inflater uses, and a Hilt
 * view-model factory. Either onAttach overload builds the wrapper first, then, once per instance,
 * fetches the component and type-checks it.
 */
package app.events2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_EventsFragment : Fragment(), GeneratedComponentManager<Any> {
  var contextWrapper: ContextWrapper? = null

  var contextWrapped: Boolean = false

  @Volatile
  var componentManager: FragmentComponentManager? = null

  val componentLock: Any = Any()

  var injected: Boolean = false

  /**
   * Double-checked locking: the volatile read skips the lock once a manager exists, and the second
   * null check under componentLock stops racing threads from each creating their own
   * FragmentComponentManager.
   */
  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentLock) { if (componentManager == null) { componentManager =
          FragmentComponentManager(this) } }
    }
    return componentManager!!.generatedComponent()
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  final override fun getContext(): Context? {
    // Before attach the host context is null, so null is returned unless contextWrapped was set
    // when the wrapper was built, in which case that earlier wrapper is returned.
    if (super.getContext() === null && !contextWrapped) { return null }
    ensureContextWrapper()
    return contextWrapper
  }

  fun ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      contextWrapped = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureContextWrapper()
    // Both onAttach overloads share this flag, so the component check runs only in whichever
    // overload fires first.
    if (!injected) {
      injected = true
      // Casts check the component and fragment types used for injection
      generatedComponent() as ActivityComponentImpl
      this as EventsFragment
    }
  }

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // Views inflated through this inflater get the component-aware wrapper instead of the plain
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
  }

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val wrapper = contextWrapper
    // Throws IllegalStateException if a wrapper already exists for a different activity, because
    // the cached wrapper would still point at the old one.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    ensureContextWrapper()
    if (!injected) {
      injected = true
      // Casts check the component and fragment types used for injection
      generatedComponent() as ActivityComponentImpl
      this as EventsFragment
    }
  }
}
