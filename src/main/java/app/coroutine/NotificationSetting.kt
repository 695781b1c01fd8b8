package app.coroutine

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import jp.co.oblato.fenleno.data.entity.response.ConfigDataNotificationOption

data class NotificationSetting(
    val key: String,
    val title: String,
    val description: String
) {
    // Kept out of the constructor so it takes no part in equals, hashCode and toString
    val enabled: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Copies only key, title and description; enabled always starts false until the caller sets
     * it.
     */
    constructor(option: ConfigDataNotificationOption) : this(
        key = option.key,
        title = option.title,
        description = option.description
    )
}
