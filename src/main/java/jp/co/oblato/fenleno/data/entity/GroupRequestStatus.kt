/*
 * Maps integers 0–2 to group request states (none, already member, requested); any other value
 * becomes NO_REQUEST.
 */
package jp.co.oblato.fenleno.data.entity

enum class GroupRequestStatus(val value: Int) {
    NO_REQUEST(0),
    ALREADY_MEMBER(1),
    REQUESTED(2);

    companion object {
        fun fromValue(value: Int): GroupRequestStatus {
            return values().firstOrNull { it.value == value } ?: NO_REQUEST
        }
    }
}
