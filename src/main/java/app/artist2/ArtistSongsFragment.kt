/*
 * Shows an artist's songs in a list bound to this fragment's own ArtistDetailViewModel. It loads
 * the first songs in onCreateView and further pages as the list scrolls. The LiveSingListener is
 * looked up on the grandparent in onAttach and cleared in onDetach. onDestroyView detaches the
 * controller, which the view model owns, from the view.
 */
package app.artist2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.artist.binding.ArtistListItemBinding
import androidx.databinding.DataBindingUtil
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel
import jp.co.oblato.fenleno.data.entity.LiveSingListener
import jp.co.oblato.fenleno.data.entity.response.Artist
import jp.co.oblato.fenleno.data.entity.response.Song

class ArtistSongsFragment : BaseHiltFragment() {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    @JvmField var liveSingListener: LiveSingListener? = null

    private var binding: ArtistListItemBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when there is no grandparent or it does not implement LiveSingListener.
        liveSingListener = parentFragment?.parentFragment as? LiveSingListener
    }

    val viewModel: ArtistDetailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ArtistListItemBinding>(inflater, R.layout.fragment_artist_songs, container, false).apply {
            setItem(this@ArtistSongsFragment)
            setViewModel3(this@ArtistSongsFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        viewModel.error.observe(viewLifecycleOwner) { requireContext().showErrorToast(it) }
        viewModel.apply {
            // This throws if "ARG_KEY_ARTIST" is missing; because it runs in onCreateView, every
            // new view calls loadSongs again.
            artist = arguments?.getParcelable<Artist>("ARG_KEY_ARTIST")!!
            loadSongs()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.listView?.apply {
            itemAnimator = null
            setController(viewModel.listController)
            addOnScrollListener(ScrollPagingListener2(this@ArtistSongsFragment))
        }
        // Registers this fragment with index 1, where ArtistDetailFragment uses 0.
        viewModel.listController.setListener(FragmentIndexHolder(this, 1))
    }

    override fun onDestroyView() {
        // These are cleared before the binding is dropped because the controller lives in the view
        // model, which outlives this view.
        viewModel.listController.setListener(null)
        binding?.listView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        liveSingListener = null
        super.onDetach()
    }
}
