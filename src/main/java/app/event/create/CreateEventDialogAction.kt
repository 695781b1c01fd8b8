/*
 * Invoked as a no-argument callback, it toggles one dialog flag in the create-event view model's
 * UI state: type 0 shows and 2 hides the holding-period dialog, 1 shows the judge-at dialog, and
 * any other value hides it.
 */
package app.event.create

import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel

/**
 * dialogType: 0 = 開催期間ダイアログ表示, 1 = 審査日ダイアログ表示,
 * 2 = 開催期間ダイアログを閉じる, それ以外 = 審査日ダイアログを閉じる
 */
internal class CreateEventDialogAction(
    private val model: CreateEventViewModel,
    private val dialogType: Int,
) : () -> Unit {
    override fun invoke() {
        updateDialogState()
    }

    private fun updateDialogState() {
        when (dialogType) {
            0 -> {
                // Unit marks the dialog as shown and null as hidden.
                model.uiState.value = model.uiState.value.copy(holdingPeriodDialog = Unit)
            }
            2 -> {
                model.uiState.value = model.uiState.value.copy(holdingPeriodDialog = null)
            }
            1 -> {
                model.uiState.value = model.uiState.value.copy(judgeAtDialog = Unit)
            }
            else -> {
                model.uiState.value = model.uiState.value.copy(judgeAtDialog = null)
            }
        }
    }
}
