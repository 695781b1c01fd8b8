/*
 * Hosts the recommended movies carousel and renders the shared view model's state. onCreateView
 * inflates the binding and registers the scroll-to-top observer, onViewCreated wires the
 * controller, swipe refresh and load-more listener, and onDestroyView releases them. onStart
 * chooses between a full refresh and the first page, and the state observer feeds the controller,
 * stops the refresh spinner, may load more and shows each error once.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding4.CarouselBinding
import jp.co.oblato.fenleno.R
import app.ui.showFragmentErrorToast
import app.wrap.SwitchingCallback
import javax.inject.Inject
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMovieListController
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel
import app.navigation.CoreNavigator

class RecommendedMoviesFragment : HiltFragmentBase() {

    /**
     * Owned by the activity, so the state outlives this fragment's views.
     */
    val viewModel: RecommendedMoviesViewModel by viewModels({ requireActivity() })
    @JvmField var binding: CarouselBinding? = null
    /**
     * Created with the fragment rather than the view, so it persists between views; onDestroyView
     * detaches its listener and the data observer.
     */
    val controller = RecommendedMovieListController()
    private var scrollToTopObserver: RecyclerView.AdapterDataObserver? = null

    @Inject
    lateinit var coreNavigator: CoreNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommended_movies, container, false)
        scrollToTopObserver = ScrollToTopObserver(this).also { controller.adapter.registerAdapterDataObserver(it) }
        // Only an empty list triggers a refresh here; a null state or null sections fails the
        // comparison with true.
        if (viewModel.uiState.value?.sections?.isEmpty() == true) {
            viewModel.refresh()
        }
        return binding?.root
    }

    /**
     * Breaks each link between the long-lived controller and this view before the binding is
     * dropped.
     */
    override fun onDestroyView() {
        controller.listener = null
        scrollToTopObserver?.let { controller.adapter.unregisterAdapterDataObserver(it) }
        scrollToTopObserver = null
        binding?.carousel?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Nothing is started while a load is already running.
        if (viewModel.uiState.value?.loadState != LoadState.LOADING) {
            val currentTime = System.currentTimeMillis()
            // 前回更新から6時間以上経過していれば再取得
            if (currentTime - viewModel.lastUpdatedTime > 21600000L) {
                viewModel.refresh()
            } else if (!viewModel.isPageRequested) {
                viewModel.loadFirstPage()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.carousel.run {
            itemAnimator = null
            setController(controller)
            addOnScrollListener(LoadMoreScrollListener(this@RecommendedMoviesFragment))
            onWidthChangedListener = SwitchingCallback(this@RecommendedMoviesFragment, 27)
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        controller.listener = LiveNavigator(this)
        // Data reaches the controller only after the carousel has a measured width: width / 128,
        // floored and raised to at least 3, minus 0.2, so 500dp gives 2.8 and 800dp gives 5.8.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            binding.carousel.getWidthDp().takeIf { it > 0 }?.also { width ->
                controller.setData(
                    state.sections as List<HomeModel>,
                    maxOf(3, (width / 128f).toInt()) - 0.2f,
                    state.loadState,
                    state.footerVisible,
                )
            }
            when (state.loadState) {
                LoadState.SUCCESS -> {
                    binding.swipeRefresh.isRefreshing = false
                    val layoutManager =
                        binding.carousel.layoutManager as LinearLayoutManager
                    val viewTypesCount = viewModel.uiState.value?.sections?.sumOf { (it as HomeModel).viewType } ?: 0
                    val last = layoutManager.findLastVisibleItemPosition()
                    // This repeats the scroll listener's check after each success, so a list too
                    // short to scroll still asks for more, and NO_POSITION skips it before
                    // anything is laid out.
                    if (last != RecyclerView.NO_POSITION && viewModel.uiState.value?.loadState == LoadState.SUCCESS && last + 5 >= viewTypesCount) {
                        viewModel.loadMore()
                    }
                }
                LoadState.FAILED -> binding.swipeRefresh.isRefreshing = false
                else -> {}
            }
            if (state.error != null) {
                showFragmentErrorToast(state.error)
                // Clearing the error in a new state stops the toast from showing again; that
                // assignment runs this observer once more with no error.
                viewModel.uiState.value = viewModel.uiState.value?.copy(error = null)
            }
        }
    }
}
