/*
 * Serializable content item that pairs a Type with a message and an optional user, which decodes
 * as null when the user key is absent.
 */
package jp.co.oblato.fenleno.live.event

import jp.co.oblato.fenleno.data.entity.response.UserDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property type Type
 * @property message String
 * @property user UserDetail?
 */
@Serializable
data class LiveEventContent(
    @SerialName("type") val type: Type,
    @SerialName("message") val message: String,
    @SerialName("user") val user: UserDetail? = null,
) {

    /**
     * Values decode from their exact constant names, such as "GIFT".
     */
    enum class Type {
        JOIN,
        COMMENT,
        CHEER,
        GIFT,
        FOLLOW,
        EXTENDED,
    }
}
