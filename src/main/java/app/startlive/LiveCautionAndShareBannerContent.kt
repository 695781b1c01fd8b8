/*
 * Draws a 24.dp strip with two tappable banner items side by side in the middle, a caution item
 * and a share item, with a faint vertical divider between them. The caller supplies the outer
 * modifier and both click callbacks through the constructor, and each callback goes unchanged to
 * its own LiveBannerItem, so the class keeps no state of its own.
 */
package app.startlive

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.co.oblato.fenleno.R

/**
 * The constructor values are fixed for the instance, so changing a callback or the outer modifier
 * means composing a new instance.
 */
class LiveCautionAndShareBannerContent(
    val modifier: Modifier,
    val onCautionClick: () -> Unit,
    val onShareClick: () -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // Gives the strip its 24.dp height; the inner rows fill that height so both items and the
        // divider are centered vertically within it.
        Box(
            modifier = modifier.height(
                24.dp,
            ),
        ) {
            // Arrangement.Center packs the caution item, divider and share item together in the
            // middle instead of spreading them across the width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        Color.Transparent,
                    ).padding(
                        horizontal = 0.dp,
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each item sits in its own full-height row, so it is centered vertically in the
                // strip whatever the item's own height.
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Tapping this item runs onCautionClick; the warning icon and the
                    // description-title text are passed as resource ids.
                    LiveBannerItem(
                        R.drawable.ic_live_warning,
                        R.string.start_live_description_title,
                        onCautionClick,
                    )
                }
                // Vertical divider between the two items
                Box(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .height(16.dp)
                        .width(1.dp)
                        .background(Color.White.copy(alpha = 0.5f)),
                )
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Mirrors the caution item with the share icon and text, wired to
                    // onShareClick.
                    LiveBannerItem(
                        R.drawable.ic_live_share,
                        R.string.share_live,
                        onShareClick,
                    )
                }
            }
        }
    }

}
