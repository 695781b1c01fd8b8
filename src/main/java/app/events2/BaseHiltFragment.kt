package app.events2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.h_2
import dagger.hilt.android.internal.managers.l_2
import viewmodel.ViewModelFactoryHelper
import provider.Provider2

abstract class Hilt_EventsFragment : Fragment(), Provider2 {
  var contextWrapper: l_2? = null

  var contextWrapped: Boolean = false

  @Volatile
  var componentManager: h_2? = null

  val componentLock: Any = Any()

  var injected: Boolean = false

  final override fun component(): Any {
    if (componentManager == null) {
      // Double-checked creation; the volatile field lets other threads see the manager once it is
      // assigned.
      synchronized(componentLock) { if (componentManager == null) { componentManager =
          h_2(this) } }
    }
    return componentManager!!.d()
  }

  final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    return ViewModelFactoryHelper.fragmentFactory(this, super.getDefaultViewModelProviderFactory())
  }

  final override fun getContext(): Context? {
    // Returns null before attach unless a wrapper was already made.
    if (super.getContext() === null && !contextWrapped) { return null }
    ensureContextWrapper()
    return contextWrapper
  }

  fun ensureContextWrapper() {
    // Built only once; later calls keep the first context.
    if (contextWrapper == null) {
      contextWrapper = l_2(super.getContext(), this)
      contextWrapped = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureContextWrapper()
    // Both onAttach overloads can run, so this flag keeps the injection step to a single run.
    if (!injected) {
      injected = true
      // Casts check the component and fragment types used for injection
      component() as BadgeToggleListener
      this as EventsFragment
    }
  }

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // The cloned inflater uses the wrapper, so inflated views get the wrapped context.
    return inflater.cloneInContext(l_2(inflater, this))
  }

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val wrapper = contextWrapper
    // Passes only on first attach or when the wrapper's h_2.b result is this same activity.
    com.android.billingclient.api.d.d(wrapper == null || h_2.b(wrapper) === activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    ensureContextWrapper()
    if (!injected) {
      injected = true
      // Casts check the component and fragment types used for injection
      component() as BadgeToggleListener
      this as EventsFragment
    }
  }
}
