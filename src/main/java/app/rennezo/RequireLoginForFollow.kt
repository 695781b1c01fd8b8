/*
 * Emits an AccountErrorEvent of type NOT_LOGGED_IN for the PROFILE_FOLLOW action on the view
 * model's eventBus.
 */
package app.rennezo

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.core.ui.movie.dialog.UserInfoDialogViewModel
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction

suspend fun UserInfoDialogViewModel.requireLoginForFollow() = eventBus.emitEvent(
    AccountErrorEvent(
        AccountErrorType.NOT_LOGGED_IN,
        LoginRequiredAction.PROFILE_FOLLOW
    )
)
