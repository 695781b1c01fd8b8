/*
 * Pairs each publish type's integer value with the string resource for its label.
 */
package jp.co.oblato.fenleno.data.entity

import androidx.annotation.StringRes
import jp.co.oblato.fenleno.R

enum class PublishType(val value: Int, @StringRes val labelResId: Int) {
    OWNER(0, R.string.publish_type_owner),
    ALL(1, R.string.publish_type_all),
    FOLLOWS(2, R.string.publish_type_follows),
    VIP(3, R.string.publish_type_vip),
    GROUP(4, R.string.publish_type_group);

    companion object {
        /**
         * Returns null when no entry matches, for example for 5 or for a negative value.
         */
        fun fromValue(value: Int): PublishType? = values().find { it.value == value }
    }
}
