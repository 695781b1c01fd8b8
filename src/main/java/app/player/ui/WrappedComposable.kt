/*
 * Holds the arguments of a screen composable so Compose can call it again. invoke picks one of
 * four screens by kind, and any kind other than 0 to 2 selects SongList. It passes the captured
 * modifier, block and defaults along with the captured changed flags, with bit 1 set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.search.song.SongList
import app.edittags.EditTagsScreen
import kotlin.jvm.internal.Lambda
import search.artist.ui.ArtistList

// Re-invokes the screen selected by kind with the captured arguments and flags.
class WrappedComposable(
    private val block: (Any?) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> EditGroupScreen(modifier, updateChangedFlags(changed or 1), block, composer, defaults)
            1 -> EditTagsScreen(modifier, updateChangedFlags(changed or 1), block, composer, defaults)
            2 -> ArtistList(modifier, updateChangedFlags(changed or 1), block, composer, defaults)
            else -> SongList(modifier, updateChangedFlags(changed or 1), block, composer, defaults)
        }
    }
}
