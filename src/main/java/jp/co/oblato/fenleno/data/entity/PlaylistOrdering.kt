/*
 * Maps playlist sort directions to ordering strings, with descending prefixed by a minus; unknown
 * strings map to null.
 */
package jp.co.oblato.fenleno.data.entity

enum class PlaylistOrdering(val ordering: String) {
    ASCENDING("display_order"),
    DESCENDING("-display_order");

    companion object {
        fun fromOrdering(ordering: String): PlaylistOrdering? =
            values().firstOrNull { it.ordering == ordering }
    }
}
