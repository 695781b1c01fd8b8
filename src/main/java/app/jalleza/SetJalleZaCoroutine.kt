/*
 * Saves the chosen pinned badge, or clears it when the id is negative, such as the -1 none entry,
 * then signals completion.
 */
package app.jalleza

import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.editprofile.jalleza.JalleZaViewModel

suspend fun JalleZaViewModel.setJalleZa(badgeId: Int) {
    if (badgeId < 0) {
        repository.accountApiClient.deleteBadge()
    } else {
        val request = AccountApiClient.JalleZaRequest(
            badgeId = badgeId
        )
        repository.accountApiClient.putBadge(request)
    }
    // Reached only after the request returns, so a thrown error emits no completion event.
    completedEvent.value = Unit // 登録完了を通知
}
