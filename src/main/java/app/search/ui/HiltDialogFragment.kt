/*
 * Base dialog for the dialog_search_songs layout that hooks the fragment into a Hilt component.
 * The component manager is built lazily under a lock. A context wrapper is built once from the
 * host context, and both getContext and the layout inflater hand it out. Both onAttach overloads
 * build that wrapper before the one-time injection step, and view models come through Hilt's
 * fragment factory.
 */
package app.search.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.R

abstract class HiltDialogFragment :
    DialogFragment(R.layout.dialog_search_songs),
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
   * Double-checked locking: once set, the volatile field is read without the lock, and the inner
   * check stops two threads from each creating a manager.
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
    // While the fragment is unattached, this returns null unless the flag read at the first
    // initialization is true.
    if (super.getContext() == null && !disableGetContextFix) {
      return null
    }
    initializeComponentContext()
    return componentContext
  }

  fun initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later attaches reuse both.
    if (componentContext == null) {
      val context = super.getContext()
      componentContext = FragmentComponentManager.createContextWrapper(context, this)
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    initializeComponentContext()
    // The flag keeps this step to one run even when both onAttach overloads fire.
    if (!injected) {
      injected = true
      generatedComponent() as app.di2.ActivityComponentImpl
      this as SearchBottomSheetFragment2
    }
  }

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    // Clones the inflater onto a component wrapper so inflated views get the Hilt context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
  }

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val componentContext = this.componentContext
    // Throws if an existing wrapper belongs to another activity, because the wrapper is never
    // rebuilt.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
    )
    initializeComponentContext()
    if (!injected) {
      injected = true
      generatedComponent() as app.di2.ActivityComponentImpl
      this as SearchBottomSheetFragment2
    }
  }

  /**
   * Hilt's fragment factory creates the view models and wraps the default factory.
   */
  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
