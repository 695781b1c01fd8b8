/*
 * Shows the feed list in a swipe-to-refresh RecyclerView driven by the view model's list
 * controller, and opens a movie screen when a feed is clicked. The view is inflated with data
 * binding. onViewCreated then wires the controller, a scroll-to-top observer, a paging scroll
 * listener and the refresh gesture, and redraws the controller from the view model's feeds and
 * nextCursor on every loadState change. Error events show as toasts, and stateFlow values set
 * pressEnterToSend while the view is at least started. onDestroyView undoes the adapter and
 * observer wiring because the controller lives in the view model and outlives each view.
 */
package app.feed.reply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.MovieArgs
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.profile.feed.FeedsViewModel
import app.binding.user.RefreshableListBinding
import app.di2.AppNavigator
import app.navigation.CoreNavigator
import app.ui.showFragmentErrorToast
import kotlinx.coroutines.launch

class FeedListFragment : HiltFragmentBase(), FeedClickListener2 {
    lateinit var coreNavigator: CoreNavigator
    @JvmField var binding: RefreshableListBinding? = null
    private var scrollObserver: ScrollToTopObserver? = null

    val viewModel: FeedsViewModel by viewModels()

    fun openMovie(movie: Movie?) {
        // A null movie returns before any intent is built, so nothing starts; coreNavigator must
        // already be set by the attach-time injection and must be an AppNavigator.
        startActivity((coreNavigator as AppNavigator).movieIntent(MovieArgs(movie ?: return), MovieOrigin.MY_PAGE_FEEDS))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b: RefreshableListBinding? =
            DataBindingUtil.inflate(
                inflater,
                R.layout.common_swipe_refresh_list,
                container,
                false,
                DataBindingUtil.getDefaultComponent()
            )
        // If inflation gives null, binding stays null and every later use goes through safe calls,
        // so the list is simply not wired.
        binding = b
        return b?.root
    }

    override fun onDestroyView() {
        // The adapter and controller belong to the view model and survive view recreation, so the
        // observer is removed here; otherwise it would keep this view referenced and a second one
        // would be added on the next onViewCreated.
        binding?.listView?.setAdapter(null)
        scrollObserver?.let { viewModel.listController.adapter.unregisterAdapterDataObserver(it) }
        scrollObserver = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel
        // The reference is kept so that onDestroyView unregisters exactly this observer from the
        // shared adapter.
        ScrollToTopObserver(this).also { scrollObserver = it; vm.listController.adapter.registerAdapterDataObserver(it) }
        viewModel.listController.clickListener = this
        val recycler = binding?.listView
        recycler?.let {
            it.itemAnimator = null
            it.setController(viewModel.listController)
            // Once laid out with the controller, the list shows its first row.
            it.post { it.scrollToPosition(0) }
            it.addOnScrollListener(FeedScrollListener(this))
        }
        binding?.refreshLayout?.setOnRefreshListener { viewModel.refresh() }
        // A null state is drawn as LOADING; the refresh spinner stops only on SUCCESS or FAILED,
        // so a LOADING state leaves it spinning.
        viewModel.loadState.observe(viewLifecycleOwner) { state: LoadState? ->
            viewModel.listController.setData(viewModel.feeds, null, state ?: LoadState.LOADING, viewModel.nextCursor)
            if (state == LoadState.SUCCESS || state == LoadState.FAILED) binding?.refreshLayout?.isRefreshing = false
        }
        viewModel.events.observe(viewLifecycleOwner) { throwable: Throwable -> showFragmentErrorToast(throwable) }
        // repeatOnLifecycle cancels the collection when the view drops below STARTED and restarts
        // it when the view returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { viewModel.listController.pressEnterToSend = it as Boolean }
            }
        }
        // Runs after all observers are attached so the resulting loadState changes reach them, and
        // runs again each time the view is recreated.
        viewModel.refresh()
    }
}
