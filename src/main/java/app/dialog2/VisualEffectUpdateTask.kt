/*
 * Sends the selected beauty effect's id to the account API, doing nothing when no effect is
 * selected or the user is not logged in.
 */
package app.dialog2

import app.sing.BeautyLevel
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel

class VisualEffectUpdateTask(private val viewModel: VisualEffectsViewModel) {
    suspend fun run() {
        // A null selection ends run before the repository is read.
        val visualEffect = viewModel.selectedBeautyEffect.value as BeautyLevel? ?: return
        val visualEffectId = visualEffect.id
        val repository = viewModel.repository

        if (!repository.isLoggedIn) return

        repository.accountApiClient.updateVisualEffect(AccountApiClient.UpdateVisualEffectRequest(visualEffectId))
    }
}
