/*
 * Maps stored integer settings to dark-mode choices, each with a label string resource.
 */
package jp.co.oblato.fenleno.data.entity

import androidx.annotation.StringRes
import jp.co.oblato.fenleno.R

enum class DarkMode(val value: Int, @StringRes val labelResId: Int) {
    AUTO(-1, R.string.auto),
    OFF(1, R.string.off),
    ON(2, R.string.on);

    companion object {
        /**
         * Unknown values, such as 0, fall back to AUTO, whose value is -1.
         */
        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: AUTO
    }
}
