/*
 * Emits a not-logged-in account error on eventBus, tagged with the add-to-playlist login-required
 * action.
 */
package app.menu

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.core.ui.common.menu.MenuViewModel
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction

/** 播放列表不登录 */
internal suspend fun MenuViewModel.showPlaylistNotLoggedIn() {
    eventBus.emitEvent(AccountErrorEvent(type = AccountErrorType.NOT_LOGGED_IN, actionType = LoginRequiredAction.MOVIE_ADD_TO_PLAYLIST))
}
