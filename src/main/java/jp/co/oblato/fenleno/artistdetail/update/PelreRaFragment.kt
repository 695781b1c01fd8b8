/*
 * Runs an artist-update screen with a search field, a full artist list driven by the view model's
 * controller, and a five-column grid of selected artists backed by ArtistSelectedAdapter. The
 * adapter is created once per fragment instance, while the grid, its layout manager and its data
 * observer are set up again each time the view is created. animateListVisibility compares the
 * adapter's item count with the hasItems flag. The grid animates only when it goes from empty to
 * non-empty or back. View model LiveData is observed with the view lifecycle, and a
 * state-observing job starts in viewModelScope; if items is empty at that point, refresh(false) is
 * requested.
 */
package jp.co.oblato.fenleno.artistdetail.update

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.animation.ResizeAnimationListener
import app.artist.binding.SearchArtistBinding
import app.pelrera.ArtistItemClickHandler
import app.pelrera.ArtistListScrollListener
import pelrera.ArtistRefreshListener
import app.pelrera.ArtistItemListener
import app.pelrera.ArtistSelectedAdapter
import app.pelrera.PelreRaCallback
import app.pelrera.PelreRaClickListener
import app.pelrera.PelreRaDataObserver
import app.pelrera.PelreRaErrorHandler
import app.pelrera.CollapseAnimatorListener
import app.pelrera.HiltPelreRaFragment
import app.pelrera.ObservePelreRaStateJob
import app.pelrera.SaveArtistSelectionJob
import app.artist2.FunctionObserver
import app.ui.binding2.ViewExtensions
import input.ArtistItemCallback
import jp.co.oblato.fenleno.R
import kotlinx.coroutines.launch

open class PelreRaFragment : HiltPelreRaFragment(), ArtistRefreshListener, ArtistItemListener {
    companion object {
        const val DEFAULT_FLAG = 0

        // Expands or collapses the selected-artist list when it gains or loses items.
        @JvmStatic
        fun animateListVisibility(fragment: PelreRaFragment) {
            // When the emptiness is unchanged, the method returns early, so repeated calls with
            // the same item count do nothing. The flag is updated before the binding check, so
            // with no binding the flag still flips and no animation runs.
            val hasItems = fragment.adapter.itemCount > 0
            if (hasItems == fragment.hasItems) {
                return
            }
            fragment.hasItems = hasItems
            val recyclerView = fragment.binding?.selectedArtistRecyclerView ?: return
            val height = if (hasItems) {
                // Expanding measures with the exact current width and an unspecified height, which
                // gives the full content height even while the view is collapsed to 0; collapsing
                // starts from the current on-screen height.
                recyclerView.measure(
                    View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                recyclerView.measuredHeight
            } else {
                recyclerView.height
            }
            // For example, content that measures 240 px animates 0→240 when items appear, and a
            // 240 px grid animates 240→0 when it empties.
            val animator = ValueAnimator.ofInt(if (hasItems) 0 else height, if (hasItems) height else 0)
            animator.addUpdateListener(ResizeAnimationListener(recyclerView, 2))
            if (hasItems) {
                // The grid is made visible before the animation starts so that the growing height
                // can be seen.
                recyclerView.visibility = View.VISIBLE
            }
            animator.duration = 400L
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.start()
            animator.addListener(CollapseAnimatorListener(recyclerView, hasItems))
        }
    }

    val viewModel: PelreRaViewModel by viewModels()
    /**
     * The adapter is created with the fragment rather than the view, so it keeps its items across
     * view recreation while the views bound to it change.
     */
    @JvmField val adapter = ArtistSelectedAdapter(this)
    @JvmField var binding: SearchArtistBinding? = null
    /**
     * Starts false, so the first non-empty item count triggers an expand and an empty one triggers
     * nothing.
     */
    var hasItems = false
    /**
     * Held so that onViewCreated can unregister the previous observer; because the adapter
     * outlives the view, each view recreation would otherwise stack another observer on it.
     */
    private var dataObserver: PelreRaDataObserver? = null

    /**
     * Launched in the view model scope, so the save keeps running if the view is destroyed;
     * failures go to PelreRaErrorHandler.
     */
    override fun refresh(artistIds: String) {
        viewModel.run {
            viewModelScope.launch(PelreRaErrorHandler(this, 2)) { SaveArtistSelectionJob(this@run).execute() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_artist_update, container, false)
        // Using the view lifecycle lets bound LiveData expressions stop updating when the view is
        // destroyed.
        binding?.run { lifecycleOwner = viewLifecycleOwner }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run { searchEditText?.addTextChangedListener(ArtistItemCallback(this@PelreRaFragment, 1)) }
        binding?.removeSearchTextImage?.setOnClickListener(PelreRaClickListener(this, 0))
        binding?.saveButton?.setOnClickListener(PelreRaClickListener(this, 1))
        val gridLayoutManager = object : GridLayoutManager(context, 5) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                // Each child is forced to one fifth of the layout manager's width, so five cells
                // fill a row; for example, 1080 px gives 216 px per cell. Returning true accepts
                // every child's params after this change.
                lp.width = width / 5
                return true
            }
        }
        binding?.selectedArtistRecyclerView?.layoutManager = gridLayoutManager
        binding?.selectedArtistRecyclerView?.adapter = adapter
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        dataObserver = PelreRaDataObserver(this).also { adapter.registerAdapterDataObserver(it) }
        binding?.artistRecyclerView?.run {
            // A null item animator turns off change animations on the artist list.
            itemAnimator = null
            // The double-bang throws if the divider drawable cannot be loaded.
            ViewExtensions.addDivider(this, ContextCompat.getDrawable(requireActivity(), R.drawable.divider)!!)
            setController(viewModel.controller)
            addOnScrollListener(ArtistListScrollListener(this@PelreRaFragment))
        }
        viewModel.controller.setListener(ArtistItemClickHandler(this))
        viewModel.run {
            // All three observers are bound to viewLifecycleOwner, so they detach with the view
            // and are added fresh on the next onViewCreated without duplicates.
            events.observe(viewLifecycleOwner, FunctionObserver(PelreRaCallback(this@PelreRaFragment, 0), 2))
            artistsLiveData.observe(viewLifecycleOwner, FunctionObserver(PelreRaCallback(this@PelreRaFragment, 1), 2))
            messages.observe(viewLifecycleOwner, FunctionObserver(PelreRaCallback(this@PelreRaFragment, 2), 2))
            // A new job is launched on every onViewCreated, and it runs in viewModelScope rather
            // than the view's scope.
            viewModelScope.launch { ObservePelreRaStateJob(this@run).execute() }
            // The initial load runs only when the view model has no items yet, so a recreated view
            // reuses the items it already holds.
            items.isEmpty().let { isEmpty ->
                if (isEmpty) {
                    refresh(false)
                }
            }
        }
    }
}
