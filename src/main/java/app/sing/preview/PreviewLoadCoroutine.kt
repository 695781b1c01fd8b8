package app.sing.preview

import jp.co.oblato.fenleno.sing.preview.SingPreviewViewModel
import kotlinx.coroutines.flow.first

/**
 * 動画オフセットのツールチップを表示すべきか確認し、表示する場合はフラグを下ろしてイベントを通知する
 */
suspend fun preloadPreviewFlags(viewModel: SingPreviewViewModel) {
    val tooltipFlag = viewModel.preferencesRepository.shouldShowVideoOffsetTooltip.first()
    // Only the first emitted value is read; clearing the flag before the event makes the tooltip
    // show once.
    if (!tooltipFlag) return
    viewModel.preferencesRepository.setShouldShowVideoOffsetTooltip(false)
    viewModel.privateCompletionEvent.value = true
}
