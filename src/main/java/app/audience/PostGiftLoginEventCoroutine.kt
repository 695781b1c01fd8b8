/*
 * Emits an account error on the event bus saying the user is not logged in, tagged with the live
 * gift-posting action as the one that needed login.
 */
package app.audience

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.live.audience.AudienceFragment

/**
 * ギフトを送る時のログインが必要な場合にイベント通知
 */
suspend fun AudienceFragment.postGiftLoginEventCoroutine() {
    eventBus.emitEvent(
        AccountErrorEvent(
            AccountErrorType.NOT_LOGGED_IN,
            LoginRequiredAction.LIVE_POST_GIFT
        )
    )
}
