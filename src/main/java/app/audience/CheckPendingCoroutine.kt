/*
 * Reads one snapshot of the stored preferences and fires the retry event when the gift
 * confirmation flag allows it.
 */
package app.audience

import app.preferences.PreferencesRepository
import jp.co.oblato.fenleno.live.audience.AudienceViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * 保存データを確認し、必要であればイベントを通知
 */
suspend fun AudienceViewModel.checkPendingCoroutine() {
    // An absent key is treated as true, so retry fires unless false was stored.
    val shouldRetry = dataStore.dataStore.data
        .map { it[PreferencesRepository.shouldShowGiftConfirmationDialogKey] != false }
        .first()

    if (shouldRetry) {
        retryEvent.value = Unit
    }
}
