/*
 * Draws the overlay for one live grid cell into a Box owned by the caller, using that box's scope
 * to pin elements to its corners. The single invoke entry point emits three siblings into the box:
 * a bottom-aligned column with the optional subtitle, the title and the owner row; a top-end
 * column with an animated match badge and a 64dp thumbnail of the match user; and a top-start
 * audio or video mode icon. The two Lottie results are created elsewhere, and this class only
 * reads their current value each time invoke composes.
 */
package live.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import androidx.compose.material3.LocalTextStyle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import app.ui.compose.GridCellForegroundGradient
import app.ui.formatCount
import jp.co.oblato.fenleno.data.entity.PublishType

/**
 * Keeps the BoxScope because align is only reachable inside that scope, so invoke must run within
 * the content of the Box whose scope was passed in, or the corner alignment has no effect.
 */
internal class LiveGridCellContent2(
    private val boxScope: BoxScope,
    private val item: LiveUiModel,
    private val iconState: LottieCompositionResult,
    private val badgeState: LottieCompositionResult
) {

    /**
     * Being an operator lets the caller draw the cell with a plain call on the instance, and it
     * must be made from a composable context.
     */
    @Composable
    operator fun invoke() {
        // fillMaxSize together with a bottom-aligned spacedBy(0.dp) packs the children with no gap
        // against the cell's bottom edge, so an extra subtitle line pushes the block upward.
        Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Companion.Bottom)
        ) {
            // An empty subtitle drops the whole row, including its looping icon, and the title
            // becomes the top line of the bottom block.
            if (item.subtitle.isNotEmpty()) {
                Row(
                    modifier = androidx.compose.ui.Modifier.padding(bottom = 2.dp),
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // Repeats indefinitely
                    LottieAnimation(
                        iconState.value,
                        androidx.compose.ui.Modifier.size(14.dp),
                        iterations = Int.MAX_VALUE
                    )
                    Spacer(modifier = androidx.compose.ui.Modifier.width(2.dp))
                    Text(
                        text = item.subtitle,
                        style = LocalTextStyle.current,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Companion.SemiBold,
                        overflow = TextOverflow.Companion.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Text(
                text = item.title,
                modifier = androidx.compose.ui.Modifier.padding(bottom = 2.dp),
                fontSize = 12.sp,
                overflow = TextOverflow.Companion.Ellipsis,
                maxLines = 2,
                style = LocalTextStyle.current
            )
            Row(
                modifier = androidx.compose.ui.Modifier,
                verticalAlignment = Alignment.Companion.CenterVertically
            ) {
                // weight(1f) hands the username only the width left once the gift icon and count
                // have taken their natural size, so the count stays at the row's end.
                Username(
                    leadingIcon = item.badgeIcon,
                    username = item.owner.username,
                    modifier = androidx.compose.ui.Modifier.weight(1f)
                )
                Image(
                    painter = androidx.compose.ui.res.painterResource(jp.co.oblato.fenleno.R.drawable.ic_gift_16dp),
                    contentDescription = androidx.compose.ui.res.stringResource(jp.co.oblato.fenleno.R.string.gift_point_amount)
                )
                Text(
                    text = formatCount(item.brireToAmount, 1000),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Companion.SemiBold,
                    overflow = TextOverflow.Companion.Ellipsis,
                    maxLines = 1,
                    style = LocalTextStyle.current
                )
            }
        }
        // with(boxScope) is needed because align is a BoxScope extension; this column sits in the
        // top-end corner, inset 8dp.
        Column(
            modifier = with(boxScope) {
                androidx.compose.ui.Modifier.padding(8.dp).align(Alignment.Companion.TopEnd)
            },
            verticalArrangement = Arrangement.Top
        ) {
            // A 999dp corner radius is larger than half the pill's height, so both ends come out
            // fully round, and the 64dp minimum width matches the thumbnail below.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Companion.CenterVertically,
                modifier = androidx.compose.ui.Modifier
                    .background(
                        brush = Brush.linearGradient(AppColors.gradient3),
                        shape = RoundedCornerShape(999.dp)
                    )
                    .widthIn(min = 64.dp)
                    .heightIn(min = 16.dp)
                    .padding(
                        horizontal = 5.dp,
                        vertical = 0.dp
                    )
            ) {
                // Repeats indefinitely
                LottieAnimation(
                    badgeState.value,
                    androidx.compose.ui.Modifier.size(16.dp),
                    iterations = Int.MAX_VALUE
                )
                Spacer(modifier = androidx.compose.ui.Modifier.width(0.dp))
                Text(
                    text = androidx.compose.ui.res.stringResource(jp.co.oblato.fenleno.R.string.live_match),
                    maxLines = 1,
                    style = LocalTextStyle.current
                )
            }
            // Puts a 4dp gap between the badge pill and the thumbnail.
            Spacer(modifier = androidx.compose.ui.Modifier.height(4.dp))
            // Children draw in order, so the gradient covers the photo and the username sits on
            // top, all clipped to the rounded 64dp square.
            Box(
                modifier = androidx.compose.ui.Modifier
                    .size(64.dp, 64.dp)
                    .clip(RoundedCornerShape(4.dp))
            ) {
                // matchUser may be null; then the photo URL and the username both fall back to
                // empty strings, and no badge is chosen.
                val user = item.matchUser
                BackgroundImage(
                    imageUrl = user?.smallPhotoUrl.orEmpty(),
                    modifier = androidx.compose.ui.Modifier.size(64.dp, 64.dp)
                )
                GridCellForegroundGradient(
                    modifier = androidx.compose.ui.Modifier.size(
                        64.dp,
                        64.dp
                    )
                )
                // A GROUP stream never gets a badge. Otherwise an official user gets the official
                // badge even if also live-available, a live-available user gets the second badge,
                // and a null user yields null because null == true is false.
                val iconRes = if (item.publishType != PublishType.GROUP) {
                    if (user?.isOfficialUser == true) {
                        jp.co.oblato.fenleno.R.drawable.ic_official_badge_14dp
                    } else if (user?.isLiveAvailableUser == true) {
                        jp.co.oblato.fenleno.R.drawable.ic_live_available_badge_14dp
                    } else {
                        null
                    }
                } else {
                    null
                }
                // Single line at 10sp keeps the name inside the narrow 64dp tile, padded 4dp from
                // every edge except the top.
                Username(
                    leadingIcon = iconRes,
                    singleLine = true,
                    username = user?.username.orEmpty(),
                    modifier = androidx.compose.ui.Modifier
                        .align(Alignment.Companion.BottomStart)
                        .padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 4.dp),
                    fontSize = 10.sp
                )
            }
        }
        // Emitted last, so it draws above the other siblings in the top-start corner; audioOnly
        // picks the icon, and the null description keeps it out of accessibility output.
        Image(
            painter = androidx.compose.ui.res.painterResource(
                if (item.audioOnly) jp.co.oblato.fenleno.R.drawable.ic_audio_mode else jp.co.oblato.fenleno.R.drawable.ic_video_mode
            ),
            contentDescription = null,
            modifier = with(boxScope) {
                androidx.compose.ui.Modifier.padding(8.dp).align(Alignment.Companion.TopStart)
            }
        )
    }
}
