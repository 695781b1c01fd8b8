/*
 * Draws the inside of the start-live button: a looping animated icon, a small gap, and the
 * live-streaming label, centred vertically in one row. The animation comes from the
 * LottieCompositionResult passed in. Until that result has loaded, its value is null and no icon
 * frame is drawn, but the 16dp slot keeps the label in place.
 */
package app.group

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Row
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import jp.co.oblato.fenleno.R

class StartLiveButtonContent(private val iconState: LottieCompositionResult) {
    @Composable
    operator fun RowScope.invoke() {
        // The nested Row groups the icon and label so they are aligned as one item within the
        // caller's row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // IterateForever keeps the icon looping for as long as it stays composed.
            LottieAnimation(
                composition = iconState.value,
                modifier = Modifier.size(16.dp),
                iterations = LottieConstants.IterateForever
            )
            Spacer(Modifier.size(4.dp))
            // The explicit Bold fontWeight takes precedence over the Normal weight set in the
            // copied style, so the label draws bold at 10sp.
            Text(
                text = stringResource(id = R.string.live_streaming),
                style = MaterialTheme.typography.labelSmall.copy(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal
                ),
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
