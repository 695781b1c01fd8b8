/*
 * Maps integers 1–3 to before, held and ended event states; any other value becomes BEFORE.
 */
package jp.co.oblato.fenleno.data.entity

enum class EventHoldingStatus(val value: Int) {
    BEFORE(1),
    HELD(2),
    END(3);

    companion object {
        fun fromValue(value: Int): EventHoldingStatus {
            return values().firstOrNull { it.value == value } ?: BEFORE
        }
    }
}
