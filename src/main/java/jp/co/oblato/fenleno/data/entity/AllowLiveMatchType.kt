/*
 * Maps the integer codes 0, 1 and 2 to entries that each carry a string resource label. fromValue
 * returns null for any other code.
 */
package jp.co.oblato.fenleno.data.entity

import androidx.annotation.StringRes
import jp.co.oblato.fenleno.R

enum class AllowLiveMatchType(val value: Int, @StringRes val labelResId: Int) {
    NONE(0, R.string.allow_live_match_type_none),
    CERTIFIED_VIEWER(1, R.string.allow_live_match_type_certified_viewer),
    ALL_VIEWER(2, R.string.allow_live_match_type_all_viewer);

    companion object {
        fun fromValue(value: Int): AllowLiveMatchType? =
            entries.find { it.value == value }
    }
}
