/*
 * Category-click handler that does nothing; SongListBody uses it as its default.
 */
package app.search.song

import jp.co.oblato.fenleno.data.entity.SongCategory

object CategoryNoOpAction : Function1<SongCategory, Unit> {
    override fun invoke(category: SongCategory) {
    }
}
