package app.badges

import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesViewModel

/**
 * Shows a visibility toggle right away: the new publicFlag and an updating mark are published
 * before the request, and the mark is cleared after it returns.
 */
suspend fun UpdateBadgeSuspend(badge: BadgeItem, isChecked: Boolean, viewModel: EditBadgesViewModel) {
    badge.updating = true
    badge.publicFlag = isChecked
    viewModel.updateBadgeList()
    viewModel.repository.accountApiClient.updateBadge(badge.badgeId, AccountApiClient.UpdateBadgeRequest(isChecked))
    badge.updating = false
    viewModel.updateBadgeList()
}
