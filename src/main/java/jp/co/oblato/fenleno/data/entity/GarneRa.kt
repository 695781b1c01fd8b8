/*
 * Maps integers 0–3 to entries; any other value becomes SPECIAL, not NONE.
 */
package jp.co.oblato.fenleno.data.entity

enum class GarneRa(val value: Int) {
    NONE(0),
    CHAMPION(1),
    WINNER(2),
    SPECIAL(3);

    companion object {
        fun fromValue(value: Int): GarneRa = entries.firstOrNull { it.value == value } ?: SPECIAL
    }
}
