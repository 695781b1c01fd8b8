/*
 * Draws the text and icon overlay of a live grid cell inside the caller's Box. A bottom-aligned
 * column holds an optional subtitle with a looping Lottie icon, the title, and a row with the
 * owner's username and gift count. An audio or video mode icon is pinned to the top-left corner.
 * Being a BoxScope extension, it relies on the enclosing Box both for the align modifier and for
 * layering the icon over the column.
 */
package live.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.LocalTextStyle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import app.ui.formatCount
import jp.co.oblato.fenleno.R

@Composable
fun BoxScope.LiveGridCellContent(
    item: LiveUiModel,
    iconState: LottieCompositionResult,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Bottom)
    ) {
        // An empty subtitle drops the whole row, animation included, so a lone icon is never
        // shown.
        if (item.subtitle.isNotEmpty()) {
            Row(modifier = Modifier.padding(bottom = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                // Int.MAX_VALUE iterations keeps the icon looping; iconState.value stays null
                // until the composition has loaded.
                LottieAnimation(iconState.value, Modifier.size(14.dp), iterations = Int.MAX_VALUE)
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = item.subtitle,
                    style = LocalTextStyle.current,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // The title may wrap to two lines while every other text is held to one.
        Text(
            text = item.title,
            modifier = Modifier.padding(bottom = 2.dp),
            style = LocalTextStyle.current,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the username the leftover width, so the gift icon and count keep
            // their natural size at the row's end.
            Username(item.badgeIcon, username = item.owner.username, modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ic_gift_16dp),
                contentDescription = stringResource(R.string.gift_point_amount)
            )
            Text(
                text = formatCount(item.brireToAmount, 1000),
                style = LocalTextStyle.current,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
    // Placed after the Column, this icon is drawn above it in the Box; its null description marks
    // it decorative for accessibility.
    Image(
        painter = painterResource(
            if (item.audioOnly) {
                R.drawable.ic_audio_mode
            } else {
                R.drawable.ic_video_mode
            }
        ),
        contentDescription = null,
        modifier = Modifier.padding(8.dp).align(Alignment.TopStart)
    )
}
