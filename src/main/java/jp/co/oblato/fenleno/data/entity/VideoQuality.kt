/*
 * Pairs each video quality setting with an integer value and a label resource.
 */
package jp.co.oblato.fenleno.data.entity

import androidx.annotation.StringRes
import jp.co.oblato.fenleno.R

enum class VideoQuality(val value: Int, @StringRes val labelResId: Int) {
    AUTO(0, R.string.auto),
    HIGH(1, R.string.video_quality_high),
    LOW(2, R.string.video_quality_low);

    companion object {
        /**
         * Unknown values such as 3 fall back to AUTO, so the result is never null.
         */
        fun fromValue(value: Int): VideoQuality = values().find { it.value == value } ?: AUTO
    }
}
