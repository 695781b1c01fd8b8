/*
 * Builds the initial share content for a menu from the "menu_type" parcelable in the saved state,
 * and keeps it in the Compose state menuState. Each kind of share request maps to its own state
 * type. Only for a movie playback menu does init launch a coroutine in viewModelScope that calls
 * checkVipStatus. That coroutine and its error handler share one mutable reference to the playback
 * state.
 */
package jp.co.oblato.fenleno.core.ui.common.menu

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import evrara.ViewModelErrorHandler
import app.event2.EventEmitter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.menu.BroadcasterShare
import app.menu.LiveAudienceShare
import app.menu.LiveResultShare
import app.menu.LiveShareData
import app.menu.MoviePlaybackState
import app.menu.checkVipStatus
import app.menu.PlaybackMovieShare
import app.menu.ShareContent
import app.menu.ShareImage
import app.menu.ShareInfo
import app.menu.ShareParcelable
import app.repository.AccountRepository

class MenuViewModel(
    savedStateHandle: SavedStateHandle,
    private val eventBus: EventEmitter,
    val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * The !! makes construction throw if "menu_type" is absent. The when runs once and only
     * supplies the initial value; later assignments replace it.
     */
    var menuState: ShareContent by mutableStateOf(
        when (val menuType = savedStateHandle.get<ShareParcelable>("menu_type")!!) {
            is PlaybackMovieShare -> {
                // The movie state starts with false and two nulls, before the VIP check launched
                // in init runs.
                MoviePlaybackState(menuType.movie, false, null, null)
            }

            is LiveShareData -> {
                LiveAudienceShare(menuType.live)
            }

            is ShareInfo -> {
                BroadcasterShare(menuType.shareUrl, menuType.title, menuType.ownerName)
            }

            // The only other kind of menu is ShareImage.
            else -> {
                // The cast throws ClassCastException if any ShareParcelable subtype other than the
                // three above arrives.
                val image = menuType as ShareImage
                LiveResultShare(image.imageUri, image.shareUrl, image.ownerName, image.isBroadcaster)
            }
        }
    )

    init {
        if (menuState is MoviePlaybackState) {
            // Shared between the error handler and the coroutine below
            val playbackState = Ref.ObjectRef<MoviePlaybackState>()
            val current = menuState as? MoviePlaybackState
            if (current != null) {
                playbackState.element = current
                // Exceptions from checkVipStatus go to ViewModelErrorHandler. viewModelScope
                // cancels the coroutine when the view model is cleared.
                viewModelScope.launch(ViewModelErrorHandler(this, playbackState)) {
                    checkVipStatus(this, playbackState)
                }
            }
        }
    }
}
