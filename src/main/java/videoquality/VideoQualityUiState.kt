package videoquality

import jp.co.oblato.fenleno.data.entity.VideoQuality

/** The chosen quality; the selection dialog shows while dialog is non-null. */
data class VideoQualityUiState(val quality: VideoQuality, val dialog: Unit?)
