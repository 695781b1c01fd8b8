/*
 * Shows up to three images in one clickable row, stacking each over a gold, silver or bronze frame
 * chosen by its position in the list. URLs past the third are ignored, and a shorter list simply
 * draws fewer slots.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.oblato.fenleno.R

@Composable
fun GiftSenderRanking(
    imageUrls: List<String>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The click handler covers the whole row, so tapping any slot calls the same onClick.
    Row(
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
    ) {
        // Top three senders, each drawn inside a frame for its rank
        repeat(3) { index ->
            imageUrls.getOrNull(index)?.let { senderImageUrl ->
                Box(contentAlignment = Alignment.BottomCenter) {
                    // The frame is drawn before the icon so the icon sits on top; for example, the
                    // second URL (index 1) gets the silver frame.
                    when (index) {
                        0 -> Image(painter = painterResource(R.drawable.img_ranking_frame_gold_60), null)
                        1 -> Image(painter = painterResource(R.drawable.img_ranking_frame_silver_60), null)
                        2 -> Image(painter = painterResource(R.drawable.img_ranking_frame_bronze_60), null)
                        else -> {}
                    }
                    // BottomCenter alignment plus 4dp bottom padding lifts the 30dp icon off the
                    // frame's lower edge.
                    CircleIcon(senderImageUrl, Modifier.padding(bottom = 4.dp).requiredSize(30.dp))
                }
            }
        }
    }
}
