/*
 * Reads one snapshot of the stored preferences and fires either the share event or the open-dialog
 * event, never both.
 */
package app.audience

import app.preferences.PreferencesRepository
import jp.co.oblato.fenleno.live.audience.AudienceViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * 保存データを確認し、結果に応じてイベントを通知
 */
suspend fun AudienceViewModel.checkDataAvailableCoroutine() {
    // A missing key counts as true, so only a stored false leads to the dialog.
    val shouldShare =
        dataStore.dataStore.data.map { it[PreferencesRepository.shouldShowMatchDescriptionDialogKey] != false }.first()

    if (shouldShare) {
        shareEvent.value = true
    } else {
        openDialogEvent.value = Unit
    }
}
