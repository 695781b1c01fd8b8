/*
 * Reads the stored video-offset tooltip flag once; if it is missing or true, stores false and sets
 * navigationEvent to true, so the tooltip fires only on the first check.
 */
package app.sing.preview

import androidx.datastore.preferences.core.edit
import app.preferences.PreferencesRepository
import jp.co.oblato.fenleno.sing.preview.SingPreviewViewModel
import kotlinx.coroutines.flow.first

/**
 * 動画オフセットのツールチップを表示すべきか確認し、表示する場合はフラグを下ろしてイベントを通知する
 */
suspend fun preloadPreviewFlags(viewModel: SingPreviewViewModel) {
    val tooltipFlag = viewModel.dataStore.dataStore.data.first()[PreferencesRepository.shouldShowVideoOffsetTooltipKey] != false
    if (!tooltipFlag) return
    viewModel.dataStore.dataStore.edit { it[PreferencesRepository.shouldShowVideoOffsetTooltipKey] = false }
    viewModel.navigationEvent.value = true
}
