/*
 * Lists song categories with their label resources; the first three have no genre id, and the rest
 * do.
 */
package jp.co.oblato.fenleno.data.entity

import androidx.annotation.StringRes
import jp.co.oblato.fenleno.R

enum class SongCategory(@StringRes val labelResId: Int, val genreId: Int? = null) {
    RECOMMENDED(R.string.song_category_recommended),
    NEW(R.string.song_category_new),
    FAVORITE(R.string.song_category_favorite),
    /**
     * Genre ids do not follow declaration order, so an entry's ordinal is not its genreId.
     */
    JPOP(R.string.song_category_jpop, 1),
    VOCALOID(R.string.song_category_vocaloid, 3),
    ANIME(R.string.song_category_anime, 4),
    OLD_JPOP(R.string.song_category_old_jpop, 2),
    FOREIGN(R.string.song_category_foreign, 5)
}
