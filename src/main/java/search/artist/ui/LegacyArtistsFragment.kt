/*
 * Shows artist search results as an Epoxy list, wired to its own LegacyArtistsViewModel and to a
 * LegacySearchViewModel shared with the parent fragment. onCreateView inflates the list.
 * onViewCreated attaches the ViewModel's controller, listeners and scroll-to-top observer, and
 * loads the first page if none is held. onDestroyView detaches them again, because the ViewModel
 * outlives the view.
 */
package search.artist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import app.ui.binding2.ViewExtensions
import app.ui.hideKeyboard
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import jp.co.oblato.fenleno.search.artist.LegacyArtistsViewModel

class LegacyArtistsFragment : HiltBaseFragment() {
    val artistsViewModel by viewModels<LegacyArtistsViewModel>()
    /**
     * Scoped to the parent fragment, so this fragment must be a child fragment or
     * requireParentFragment throws.
     */
    val searchViewModel by viewModels<LegacySearchViewModel>({ requireParentFragment() })

    private var recyclerView: EpoxyRecyclerView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root of common_list must itself be the EpoxyRecyclerView
        // or the cast fails.
        return View.inflate(requireActivity(), R.layout.common_list, null).also {
            recyclerView = it as EpoxyRecyclerView
        }
    }

    override fun onDestroyView() {
        // Clearing the listener and adapter before dropping the view keeps the ViewModel-owned
        // controller from holding this fragment or its views.
        artistsViewModel.controller.setListener(null)
        recyclerView?.adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView?.apply {
            this.itemAnimator = null
            ViewExtensions.addDivider(this, ContextCompat.getDrawable(requireActivity(), R.drawable.divider)!!)
            setController(artistsViewModel.controller)
            addOnScrollListener(LegacyArtistsScrollListener(this@LegacyArtistsFragment))
            // Returns false so the touch still reaches the list for scrolling; the listener only
            // hides the keyboard.
            setOnTouchListener { v, _ ->
                v.performClick()
                activity?.hideKeyboard()
                false
            }
        }

        artistsViewModel.events.observe(viewLifecycleOwner) {
            recyclerView?.scrollToPosition(0)
        }
        artistsViewModel.controller.setListener(ArtistsActionHolder(this))
        // Skipped when the ViewModel already holds artists, for example after rotation, so the
        // list is not fetched again.
        if (artistsViewModel.artists.isEmpty()) {
            artistsViewModel.loadArtists(false)
        }
    }
}
