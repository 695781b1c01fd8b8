/*
 * Connects the fragment to Hilt. It builds one FragmentComponentManager lazily and wraps the host
 * context so context lookups go through Hilt. Both onAttach overloads call ensureComponentManager
 * before injectIfNeeded, so the wrapper exists before the component is first requested. getContext
 * and onGetLayoutInflater hand out Hilt wrappers, and the view model factory is Hilt's fragment
 * factory wrapping the default one.
 */
package app.pelrera

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment

/**
 * Hilt base for PelreRaFragment; injectIfNeeded casts this to PelreRaFragment, so only it and
 * its subclasses may extend it.
 */
abstract class HiltPelreRaFragment : Fragment(), GeneratedComponentManager<Any> {

  /**
   * Set by the first injectIfNeeded call, so the second onAttach overload and any later attach
   * skip the checks.
   */
  private var injected: Boolean = false
  /**
   * Hilt wrapper around the host context, created once by ensureComponentManager and returned by
   * getContext.
   */
  private var componentManager: ContextWrapper? = null
  /**
   * True when FragmentGetContextFix is disabled. getContext then keeps returning the wrapper after
   * detach instead of null.
   */
  private var componentInjected: Boolean = false
  /**
   * Volatile so the unlocked first read in generatedComponent sees a manager fully published by
   * another thread.
   */
  @Volatile
  private var componentManagerCache: FragmentComponentManager? = null
  private val componentLock: Any = Any()

  /**
   * Double-checked locking: the cache is read without the lock, then checked again inside it, so
   * at most one manager is ever created.
   */
  final override fun generatedComponent(): Any = (componentManagerCache ?: synchronized(componentLock) {
    componentManagerCache ?: FragmentComponentManager(this).also { holder ->
      componentManagerCache = holder
    }
  }).generatedComponent()

  override fun getContext(): Context? {
    return if (super.getContext() == null && !componentInjected) null
    else run {
      ensureComponentManager()
      componentManager
    }
  }

  /**
   * Creates the wrapper only once, so later calls keep the first wrapper even if the host context
   * has changed.
   */
  fun ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  open fun injectIfNeeded() {
    if (!injected) {
      // Set before the casts, so a failed cast still leaves the fragment marked as injected.
      injected = true
      // Nothing is injected; the casts only check the component and fragment types.
      generatedComponent() as app.di2.ActivityComponentImpl
      this as PelreRaFragment
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureComponentManager()
    injectIfNeeded()
  }

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // Clones the inflater with a Hilt context wrapper, so views inflated through it get a context
    // tied to this fragment.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this))
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // Fails when an earlier wrapper belongs to another activity. For example, a retained fragment
    // reattached after recreation still holds the old activity's wrapper.
    val componentManager1 = componentManager
    Preconditions.checkState(
      componentManager1 == null || FragmentComponentManager.findActivity(
        componentManager1
      ) === activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    )
    ensureComponentManager()
    injectIfNeeded()
  }

  /**
   * Built fresh on each read from Hilt's fragment factory, with the default factory as fallback.
   */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
