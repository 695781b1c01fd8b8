/*
 * Refreshes the VIP flag in the shared state holder, loading the account only for an exportable
 * movie with a logged-in user, then publishes the holder's current value to menuState.
 */
package app.menu

import jp.co.oblato.fenleno.core.ui.common.menu.MenuViewModel
import jp.co.oblato.fenleno.data.entity.response.PrivateProfile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** 会员检测 */
internal suspend fun MenuViewModel.checkVipStatus(
    scope: CoroutineScope,
    state: Ref.ObjectRef<MoviePlaybackState>
) {
    if (state.element.movie.isExportable && accountRepository.isLoggedIn) {
        val account = scope.async {
            loadAccount()
        }
        // The await suspends until the account loads; a result that is not a PrivateProfile throws
        // ClassCastException.
        state.element = state.element.copy(isVipAccount = (account.await() as PrivateProfile).isVipUser)
    }
    menuState = state.element
}
