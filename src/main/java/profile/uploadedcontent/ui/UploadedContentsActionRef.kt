/*
 * Runs one screen action, chosen by the integer kind, against a receiver that is either the
 * uploaded-contents view model or its fragment. invoke casts the untyped argument to the type that
 * kind expects. It handles the tab and index cases itself, and passes movie, cached-movie and
 * LorneMex values to three handlers that branch on kind again. Kinds 0 to 3 need an
 * UploadedContentsViewModel receiver and every other kind an UploadedContentsFragment; a wrong
 * receiver or argument type throws ClassCastException.
 */
package profile.uploadedcontent.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.di2.AppNavigator
import app.rennezo.GiftSenderRankingDialog
import app.event.CachedMovie
import jp.co.oblato.fenleno.data.entity.LorneMexArgs
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.data.entity.MovieArgs
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.lornemex.LorneMexActivity
import jp.co.oblato.fenleno.lornemex.detail.LorneMexDetailActivity
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel
import kotlinx.coroutines.launch

// Dispatches a screen action to the view model or fragment; kind selects which action.
class UploadedContentsActionRef(
	private val receiver: Any,
	private val kind: Int
) : (Any?) -> Unit {
	/**
	 * Kind 7 opens LorneMexActivity only for available items, and kind 8 opens the detail screen
	 * through pickerLauncher. Any other kind, which is 9 when reached from invoke, shows the gift
	 * sender ranking dialog.
	 */
	fun handleLorneMexClick(lorneMex: LorneMexUiModel) {
		when (kind) {
			7 -> {
				val fragment = receiver as UploadedContentsFragment
				if (lorneMex.isAvailable) {
					val navigator = fragment.coreNavigator as AppNavigator
					val args = LorneMexArgs(lorneMex)
					val intent = Intent(navigator.context, LorneMexActivity::class.java)
					intent.putExtra("live_archive", args)
					fragment.startActivity(intent)
					fragment.viewModel.isLoadingLiveArchives = false
				}
			}

			8 -> {
				val fragment = receiver as UploadedContentsFragment
				val navigator = fragment.coreNavigator as AppNavigator
				val intent = Intent(navigator.context, LorneMexDetailActivity::class.java)
				intent.putExtra("live_archive", lorneMex)
				fragment.pickerLauncher.launch(intent)
				fragment.viewModel.isLoadingLiveArchives = false
			}

			else -> {
				val fragment = receiver as UploadedContentsFragment
				val dialog = GiftSenderRankingDialog()
				val bundle = Bundle()
				// The ranking list is copied into an ArrayList because putParcelableArrayList
				// accepts only that type.
				bundle.putParcelableArrayList("ARG_KEY_RANKING_USERS", ArrayList(lorneMex.giftSenderRanking))
				dialog.arguments = bundle
				dialog.show(fragment.childFragmentManager, GiftSenderRankingDialog::class.java.name)
			}
		}
	}

	/**
	 * Kind 1 stores the movie as the pending delete dialog in the view model state, and kind 5
	 * opens the movie detail screen. Any other kind, which is 6 from invoke, shows the ranking
	 * dialog keyed by movie id.
	 */
	fun handleMovieClick(model: MovieUiModel) {
		when (kind) {
			1 -> {
				val viewModel = receiver as UploadedContentsViewModel
				viewModel.state.value = viewModel.uiState.copy(deleteMovieDialog = model)
			}

			5 -> {
				val fragment = receiver as UploadedContentsFragment
				// This is the id of the first pinned movie in the current list, or null when no
				// movie is pinned.
				val pinnedId = fragment.viewModel.uiState.movies.firstOrNull { it.isPinned }?.id
				fragment.coreNavigator.movieDetailIntent(movie = model, pinnedMovieId = pinnedId)
					.also(fragment.pickerLauncher::launch)
				fragment.viewModel.isLoadingLiveArchives = false
			}

			else -> {
				val fragment = receiver as UploadedContentsFragment
				val dialog = GiftSenderRankingDialog()
				val bundle = Bundle()
				bundle.putInt("ARG_KEY_MOVIE_ID", model.id)
				dialog.arguments = bundle
				dialog.show(fragment.childFragmentManager, GiftSenderRankingDialog::class.java.name)
			}
		}
	}

	/**
	 * Kind 2 uploads the local movie, and kind 3 stores it as the pending local delete dialog. Any
	 * other kind, which is 10 or above or negative from invoke, enqueues the navigator's work
	 * request for it.
	 */
	fun handleCachedMovieClick(movie: CachedMovie) {
		when (kind) {
			2 -> {
				val viewModel = receiver as UploadedContentsViewModel
				// The upload runs in viewModelScope, so it is cancelled when the view model is
				// cleared; the handler goes in as the launch context.
				viewModel.viewModelScope.launch(UploadedContentsExceptionHandler(viewModel, 5)) {
					viewModel.uploadLocalMovie(movie)
				}
			}

			3 -> {
				val viewModel = receiver as UploadedContentsViewModel
				viewModel.state.value = viewModel.uiState.copy(deleteLocalMovieDialog = movie)
			}

			else -> {
				val fragment = receiver as UploadedContentsFragment
				val request = fragment.coreNavigator.elreRiaRequest(movie)
				// requireActivity throws if the fragment is not attached at this point.
				WorkManager.getInstance(fragment.requireActivity().applicationContext)
					.enqueue(request)
			}
		}
	}

	override fun invoke(value: Any?) {
		when (kind) {
			0 -> {
				val type = value as ContentsKind
				val viewModel = receiver as UploadedContentsViewModel
				viewModel.state.value = viewModel.uiState.copy(selectedContentsType = type)
			}

			1 -> handleMovieClick(value as MovieUiModel)
			2 -> handleCachedMovieClick(value as CachedMovie)
			3 -> handleCachedMovieClick(value as CachedMovie)
			4 -> {
				// Any boxed number is accepted. The index must lie within state.movies, or the
				// lookup throws; for example, index 2 with three movies reads the last one.
				val index = (value as Number).toInt()
				val fragment = receiver as UploadedContentsFragment
				val state = fragment.viewModel.uiState
				if (state.movies[index].isPlayable) {
					// Only playable movies open, and the origin passed along depends on
					// state.isMe.
					val origin = if (state.isMe) {
						MovieOrigin.MY_PAGE_UPLOADED_MOVIES
					} else {
						MovieOrigin.PROFILE_UPLOADED_MOVIES
					}
					fragment.startActivity(fragment.coreNavigator.movieIntent(MovieArgs(state.movies[index]), origin))
					fragment.viewModel.isLoadingLiveArchives = false
				}
			}

			5 -> handleMovieClick(value as MovieUiModel)
			6 -> handleMovieClick(value as MovieUiModel)
			7 -> handleLorneMexClick(value as LorneMexUiModel)
			8 -> handleLorneMexClick(value as LorneMexUiModel)
			9 -> handleLorneMexClick(value as LorneMexUiModel)
			else -> handleCachedMovieClick(value as CachedMovie)
		}
	}
}
