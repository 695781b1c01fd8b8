/*
 * Shows the song search list, binding a LegacySongsViewModel to the layout and reading a
 * LegacySearchViewModel owned by the parent fragment. onViewCreated wires the app bar, category
 * row and song list to the view model's controllers. It then observes results, events and errors
 * on the view lifecycle, and either selects the new-songs category or restores the held category.
 * onDestroyView clears the listener and adapters before dropping the binding.
 */
package app.search.song

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SongsListBinding
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.SongCategory
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import jp.co.oblato.fenleno.search.song.LegacySongsViewModel
import touch.SpaceTouchListener

class SongsFragment : HiltBaseFragment() {
    val songsViewModel: LegacySongsViewModel by viewModels()
    /**
     * ActionLambda kind 0 yields the parent fragment as owner, so this instance is shared with
     * anything else scoped to that parent.
     */
    val searchViewModel: LegacySearchViewModel by viewModels(ActionLambda(this, 0) as () -> ViewModelStoreOwner)

    private var binding: SongsListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_songs, container, false)
        // Bound LiveData then updates the layout only while this view's lifecycle is active.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setViewModel(songsViewModel)
        return binding?.root
    }

    override fun onDestroyView() {
        // The view model outlives the view, so its controller listener and the list adapters are
        // cleared here to avoid holding the destroyed views.
        songsViewModel.songController.listener = null
        binding?.categoryList?.adapter = null
        binding?.songsRecyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (songsViewModel.hasMore) {
            binding?.selectAllCheckBox?.requestApplyInsets()
        } else {
            // With no further pages expected, the app bar starts collapsed.
            binding?.appBarLayout?.setExpanded(false)
        }
        binding?.appBarLayout?.addOnOffsetChangedListener(AppBarOffsetListener(this))

        val value = TypedValue()
        // value.data holds the resolved colorSurface colour, which is used as a solid app bar
        // background.
        requireActivity().theme.resolveAttribute(R.attr.colorSurface, value, true)
        binding?.appBarLayout?.background = ColorDrawable(value.data)
        binding?.categoryList?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.categoryList?.setController(songsViewModel.categoryController)
        binding?.songsRecyclerView?.apply {
            itemAnimator = null
            setController(songsViewModel.songController)
            addOnScrollListener(LegacySongsScrollListener(this@SongsFragment))
            setOnTouchListener(SpaceTouchListener(this@SongsFragment, 9))
        }
        // The three observers share one callback class, told apart by the second argument.
        songsViewModel.resultLiveData.observe(viewLifecycleOwner, LegacySongsCallback(this, 0))
        songsViewModel.events.observe(viewLifecycleOwner, LegacySongsCallback(this, 1))
        songsViewModel.errorEvents.observe(viewLifecycleOwner, LegacySongsCallback(this, 2))
        songsViewModel.songController.listener = ScreenListenerAdapter(this)
        songsViewModel.run {
            // A missing bundle or key counts as false. Otherwise the held category is redrawn and
            // songs are loaded only when the list is empty, so a recreated view keeps the songs
            // already in the view model.
            if (arguments?.getBoolean("ARG_KEY_SELECT_NEW_SONGS") ?: false) {
                selectCategory(SongCategory.NEW)
            } else {
                categoryController.setData(selectedCategory)
                if (songs.isEmpty()) {
                    loadSongs(false)
                }
            }
        }
    }
}
