/*
 * Lays out cached gifts read from the fragment's arguments in a fixed grid of two rows by four
 * columns, with each cell drawn by CachedGiftItem. The list must be present under
 * "ARG_KEY_CACHED_GIFTS", because the !! throws when it is missing. Every cell gets a click
 * handler that forwards the tapped song to a SwitchingCallback built for the fragment.
 */
package app.gift2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.event.CachedSong
import app.wrap.SwitchingCallback

@Composable
fun CachedGiftsContent(fragment: GiftPageFragment) {
    val rows = 2
    val columns = 4

    val data = fragment.requireArguments().getParcelableArrayList<CachedSong>(
        "ARG_KEY_CACHED_GIFTS"
    )!!
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
    ) {
        repeat(rows) { i1 ->
            Row(
                modifier = Modifier.wrapContentHeight(),
                horizontalArrangement = Arrangement.Start
            ) {
                repeat(columns) { i2 ->
                    CachedGiftItem(
                        b1 = data.getOrNull(i1 * columns + i2),
                        modifier = Modifier.weight(1f),
                        c1 = remember(fragment) {
                            val callback = SwitchingCallback(fragment, 25)
                            val onClick: (CachedSong) -> Unit = { callback.invoke(it) }
                            onClick
                        }
                    )
                }
            }
        }
    }
}
