/*
 * Hosts the live feed as a Compose screen and drives two view models through the lifecycle. Both
 * view models are created lazily against this fragment's own store, with creation extras and
 * factory taken from the fragment's defaults. On start, a feed that already holds a result is
 * reloaded with its paging cursor cleared. On resume, availability is refreshed every time, and a
 * feed with no result yet is loaded after the same reset.
 */
package app.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.screens.ScreenContentLambda
import app.navigation.CoreNavigator
import jp.co.oblato.fenleno.home.live.segment.LiveSegmentsViewModel
import jp.co.oblato.fenleno.search.LiveAvailabilityViewModel

/**
 * Fragment showing the live feed in a Compose view, backed by `LiveSegmentsViewModel` and
 * `LiveAvailabilityViewModel`.
 */
class LiveFragment : HiltBaseFragment() {

  /**
   * Must be assigned before its first read, or the lateinit access throws.
   */
  lateinit var coreNavigator: CoreNavigator

  // Same wiring as `by viewModels()`: the owner is resolved lazily without synchronization.
  private val liveSegmentsOwner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
  /**
   * The store, extras and factory lambdas all read the same owner. The view model is therefore
   * created on first access and then kept in this fragment's store.
   */
  val liveSegmentsViewModel: LiveSegmentsViewModel by
      createViewModelLazy(
          LiveSegmentsViewModel::class,
          { liveSegmentsOwner.value.viewModelStore },
          CreationExtrasProvider(liveSegmentsOwner, 0),
          {
            (liveSegmentsOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
          })

  /**
   * This owner is separate but has the same shape, so this view model's lambdas resolve apart from
   * the feed's.
   */
  private val liveAvailabilityOwner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
  private val liveAvailabilityViewModel: LiveAvailabilityViewModel by
      createViewModelLazy(
          LiveAvailabilityViewModel::class,
          { liveAvailabilityOwner.value.viewModelStore },
          CreationExtrasProvider(liveAvailabilityOwner, 1),
          {
            (liveAvailabilityOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
          })

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    return ComposeView(requireContext())
        .apply {
          // Ties disposal to the view lifecycle rather than the fragment's, so a recreated view
          // gets a fresh composition.
          setViewCompositionStrategy(
              ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
          )
          setContent {
            // Renders the shared screen content bound to this fragment with the current composer.
            ScreenContentLambda(this@LiveFragment, 6).invoke(currentComposer, 0)
          }
        }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, unlike the feed load below, which is conditional.
    liveAvailabilityViewModel.refreshAvailability()
    val viewModel = liveSegmentsViewModel
    if (viewModel.lastResult == null) {
      // Clears the paging cursor before loading, the same reset the refresh command performs.
      viewModel.nextPage = null
      viewModel.loadLives()
    }
  }

  override fun onStart() {
    super.onStart()
    val viewModel = liveSegmentsViewModel
    // Only a feed that already has a result is reloaded here. The empty case is left to onResume,
    // which follows onStart.
    if (viewModel.lastResult != null) {
      viewModel.nextPage = null
      viewModel.loadLives()
    }
  }
}
