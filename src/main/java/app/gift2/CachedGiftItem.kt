/*
 * Draws one cell of a gift grid from a nullable CachedSong: an image, the bold name, and a coin
 * icon next to a formatted number. When the song is null, the same slots hold empty boxes and
 * empty text, so a blank cell keeps the height and layout of a filled one. The tap handler is
 * attached only when both the song and the callback exist, and it hands the song back to the
 * caller.
 */
package app.gift2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coroutine.context.AppUtils
import app.event.CachedSong
import app.image.BitmapFrame
import app.ui.formatNumber
import jp.co.oblato.fenleno.R

@Composable
fun CachedGiftItem(
    modifier: Modifier = Modifier,
    b1: CachedSong?,
    c1: ((CachedSong) -> Unit)? = null,
) {
    // Both checks are needed because a blank cell has no song to pass on, so it keeps the plain
    // modifier and cannot be clicked.
    val listener = if (b1 != null && c1 != null) {
        modifier.clickable {
            c1(b1)
        }
    } else {
        modifier
    }

    // requiredWidthIn caps the cell at 96 dp, even when the parent's weight offers a wider slot.
    Column(
        modifier = listener.requiredWidthIn(max = 96.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The empty Box uses the same padding and 1:1 aspect ratio as the image, so blank and
        // filled cells line up.
        if (b1 == null) {
            Box(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 4.dp
                    )
                    .aspectRatio(1f)
            )
        } else {
            BitmapFrame(
                data = b1.imageUrl,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 4.dp
                    )
                    .aspectRatio(1f),
            )
        }
        val name = b1?.name ?: ""
        Text(
            text = name,
            color = AppUtils.themeColors().primary,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold
        )
        Row(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 2.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16 dp spacer takes the icon's place, so the price row keeps its height in a
            // blank cell.
            if (b1 == null) {
                Box(modifier = Modifier.size(16.dp))
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_coin_16dp),
                    contentDescription = null
                )
            }
            // formatNumber receives the song's startOffset as the shown number, and a null song
            // shows empty text.
            val startOffset = if (b1 != null) formatNumber(b1.startOffset) else ""
            Text(
                text = startOffset,
                modifier = Modifier.padding(
                    start = 2.dp,
                ),
                color = AppUtils.themeColors().primary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
