/*
 * Signals that creating a playlist requires login. It emits an AccountErrorEvent of type
 * NOT_LOGGED_IN, tagged with the create-playlist button action, through the view model's event
 * bus, and suspends until that emit call returns.
 */
package playlist.ui

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.profile.playlist.PlaylistsViewModel

suspend fun PlaylistsViewModel.RequireLoginForCreate() {
        eventBus.emitEvent(
            AccountErrorEvent(
                AccountErrorType.NOT_LOGGED_IN,
                LoginRequiredAction.MAIN_MY_PAGE_CREATE_PLAYLIST_BUTTON
            )
        )
    }
