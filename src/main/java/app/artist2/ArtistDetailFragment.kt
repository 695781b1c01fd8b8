/*
 * Shows an artist's song list with a favorite flag, entering through a shared-element container
 * transform. onCreate sets up the transition, and onCreateView binds the layout to the
 * fragment-scoped ArtistDetailViewModel. onViewCreated wires the toolbar, list controller and
 * paging listener, then starts the favorite check and the first song load. The view model outlives
 * the view, so onDestroyView detaches everything that points back at it. Subclasses may override
 * startSing, navigateUp and the two list flags.
 */
package app.artist2

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import app.ui.showErrorToast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.artist.binding.ArtistDetailBinding
import app.navigation.CoreNavigator
import app.preferences.PreferencesRepository
import com.google.android.material.transition.MaterialContainerTransform
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel
import jp.co.oblato.fenleno.data.entity.LiveSingListener
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.response.Artist
import jp.co.oblato.fenleno.data.entity.response.Song
import kotlinx.coroutines.launch

open class ArtistDetailFragment : BaseScreenFragment() {

    companion object {
        /**
         * When the back stack count is above this, one entry is popped; at this value the host
         * activity is finished instead.
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun newArtistDetailFragment(artist: Artist) = ArtistDetailFragment().apply { arguments = bundleOf("artist" to artist) }
    }

    /**
     * Must be assigned before startSing runs, or reading this lateinit property throws.
     */
    lateinit var coreNavigator: CoreNavigator

    private var binding: ArtistDetailBinding? = null
    val viewModel: ArtistDetailViewModel by viewModels()

    lateinit var dependency: PreferencesRepository

    /**
     * Both flags are handed to the list controller in onViewCreated before the controller is
     * attached to the list.
     */
    open val enableItemClicked: Boolean = true

    open val microIconVisible: Boolean = true

    open fun navigateUp() {
        // With one or more entries the top one is popped; with none, this fragment is the last
        // screen, so its activity is closed.
        if (parentFragmentManager.backStackEntryCount > DEFAULT_INDEX) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedElementTransition = MaterialContainerTransform()
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.colorSurface, typedValue, true)
        sharedElementTransition.fadeMode = 0
        // The container colour is the theme's colorSurface, so the transform matches the screen
        // background.
        sharedElementTransition.setAllContainerColors(typedValue.data)
        sharedElementEnterTransition = sharedElementTransition
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_artist_detail, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setViewModel(viewModel)

        return binding?.root
    }

    override fun onDestroyView() {
        // The controller lives in the view model and survives the view, so its listener and the
        // adapter link are cleared before the binding is dropped.
        viewModel.listController.setListener(null)
        binding?.songList?.adapter = null
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transition waits for the first pre-draw, when the list has been laid out; the
        // one-shot listener then removes itself.
        postponeEnterTransition()
        OneShotPreDrawListener.add(view) {
            startPostponedEnterTransition()
        }
        binding?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_back_arrow)
            setNavigationOnClickListener {
                navigateUp()
            }
        }
        binding?.songList?.apply {
            itemAnimator = null
            viewModel.listController.also {
                it.setEnableItemClicked(enableItemClicked)
                it.setMicroIconVisible(microIconVisible)
            }
            setController(viewModel.listController)
            addOnScrollListener(ScrollPagingListener(this@ArtistDetailFragment))
        }

        viewModel.listController.setListener(FragmentIndexHolder(this, 0))
        viewModel.error.observe(viewLifecycleOwner) { requireContext().showErrorToast(it) }
        // The assertion throws if the fragment was built without the "artist" argument, which
        // newArtistDetailFragment supplies.
        val artist = requireArguments().getParcelable<Artist>("artist")!!
        viewModel.artist = artist
        // Marks whether the shown artist is among the logged-in user's favorites
        viewModel.viewModelScope.launch(ArtistDetailExceptionHandler(viewModel, 3)) {
            val userId = viewModel.account.userId ?: return@launch
            val artistIdList = viewModel.sessionStore.getFavoriteArtists(userId)
            viewModel.loadingFlow.value = artistIdList.results.isNotEmpty() && artistIdList.results.any {
                it.favoriteArtist.id == viewModel.artist.id
            }
            viewModel.refreshFlow.value = true
        }
        viewModel.loadSongs()
    }

    /** The sing button of a song: a LiveSingListener parent takes it; otherwise singing starts here. */
    fun onSongClicked(song: Song) {
        // The safe cast yields null when there is no parent or the parent does not implement
        // LiveSingListener.
        val singListener = parentFragment as? LiveSingListener
        if (singListener != null) {
            singListener.onSongSelected(song.id)
        } else {
            startSing(song)
        }
    }

    open fun startSing(song: Song) {
        // Passes the current login state together with ARTIST_DETAIL_SING as the login-required
        // action.
        coreNavigator.startSing(
            lifecycleScope,
            requireContext(),
            song,
            viewModel.account.isLoggedIn(),
            LoginRequiredAction.ARTIST_DETAIL_SING,
        )
    }
}
