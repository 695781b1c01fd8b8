/*
 * Shows one song's details and its movie grid. The view is data-bound to the view model, and the
 * grid is composed into a ComposeView. onViewCreated fills the view model from the arguments,
 * either a whole song or a song id plus a query, and starts its loads. The view model's songId
 * marks that loading has already begun, so a recreated view does not load again.
 */
package app.songdetail

import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.preferences.PreferencesRepository
import app.navigation.CoreNavigator
import app.songdetail.binding.SongDetailBinding
import com.google.android.material.transition.MaterialContainerTransform
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.songdetail.SongDetailViewModel
import kotlinx.coroutines.launch

class SongDetailFragment : BaseHiltFragment() {
    var binding: SongDetailBinding? = null
    lateinit var coreNavigator: CoreNavigator
    lateinit var dataStore: PreferencesRepository
    val viewModel: SongDetailViewModel by viewModels()

    override fun onCreate(bundle: Bundle?): Unit {
        super.onCreate(bundle)
        // The shared-element enter transition uses the theme's colorSurface for all containers and
        // a scrim color of 0.
        val transition = MaterialContainerTransform()
        val typedValue = TypedValue()
        requireContext().getTheme().resolveAttribute(R.attr.colorSurface, typedValue, true)
        transition.scrimColor = 0
        transition.setAllContainerColors(typedValue.data)
        setSharedElementEnterTransition(transition)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val inflate: SongDetailBinding? = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_song_detail, viewGroup, false, DataBindingUtil.getDefaultComponent())
        this.binding = inflate
        // Tied to the view lifecycle so that observers stop when the view is destroyed;
        // onDestroyView then drops the binding.
        inflate?.setLifecycleOwner(getViewLifecycleOwner())
        this.binding?.setViewModel(viewModel)
        return this.binding?.root
    }

    override fun onDestroyView(): Unit {
        this.binding = null
        super.onDestroyView()
    }

    override fun onStart(): Unit {
        super.onStart()
        // Runs in the view lifecycle scope, so the check repeats on each start and is cancelled
        // when the view goes away.
        getViewLifecycleOwner().lifecycleScope.launch { expiryCheck(this@SongDetailFragment) }
    }

    override fun onViewCreated(view: View, bundle: Bundle?): Unit {
        super.onViewCreated(view, bundle)
        binding?.toolbar?.setNavigationIcon(R.drawable.ic_back_arrow)
        binding?.toolbar?.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding?.composeView?.setContent { MoviesGridContent(this)() }
        val arguments = requireArguments()
        val parcelable = arguments.getParcelable<Song>("song")
        // A passed-in song is shown directly, so only the movies and the favorite state are
        // loaded, not the song itself.
        if (parcelable != null) {
            val model = viewModel
            // songId stays set in the view model across view recreation, so this block runs once
            // per view model.
            if (model.songId == null) {
                model.song.value = parcelable
                model.songId = parcelable.id
                model.loadMovies()
                model.loadFavoriteState()
            }
        } else {
            val model = viewModel
            // getInt yields 0 when song_id is absent.
            val songId = arguments.getInt("song_id")
            val query = arguments.getParcelable<Uri>("query")
            if (model.songId == null) {
                model.songId = songId
                if (query != null) {
                    val queryParameterNames = query.queryParameterNames
                    if (queryParameterNames != null) {
                        // Copies each non-null query parameter except title into queryParams. For
                        // example, title=x&is_live_with_movie_enabled=true&a=1 turns on the live
                        // flag and stores both the live key and a.
                        for (key in queryParameterNames) {
                            val queryParameter = query.getQueryParameter(key)
                            if (queryParameter != null) {
                                if (key == "is_live_with_movie_enabled" && queryParameter == "true") {
                                    model.isLiveWithMovieEnabled.value = true
                                }
                                // The title is not forwarded to the movie request.
                                if (key != "title") {
                                    model.queryParams[key] = queryParameter
                                }
                            }
                        }
                    }
                }
                model.loadSong()
                model.loadMovies()
                model.loadFavoriteState()
            }
        }
    }
}
