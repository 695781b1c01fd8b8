/*
 * Retry handler: reloads songs without the first-load delay, keeping the paging cursor.
 */
package app.search.song

import jp.co.oblato.fenleno.search.song.SongsViewModel

class SongsLoadAction(private val model: SongsViewModel) : Function0<Unit> {
    override fun invoke() {
        model.loadSongs(false)
    }
}
