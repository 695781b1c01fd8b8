/*
 * Maps presence codes to statuses; unmatched codes such as 0 or 3 fall back to ABSENT_FORMERLY, so
 * lookup never returns null.
 */
package jp.co.oblato.fenleno.data.entity

enum class UserPresenceStatus(val value: Int) {
    PRESENT(1),
    ABSENT_RECENTLY(2),
    ABSENT_FORMERLY(9), // その他すべて「おとといよりまえ」として表示
    ;

    companion object {
        fun fromValue(value: Int): UserPresenceStatus =
            values().find { it.value == value } ?: ABSENT_FORMERLY
    }
}
