/*
 * Builds a share sheet with four round share buttons in one row, each an icon with a label beneath
 * it. ShareBottomSheet only arranges the buttons and hands each one a caller-supplied callback.
 * The callbacks default to no-ops, so the sheet can be shown with none of them wired. ShareButton
 * draws the circular icon and its label and calls its callback when the icon is tapped. No sharing
 * happens here; the caller's lambdas do all of it.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.FenlenoTheme
import jp.co.oblato.fenleno.R

@Composable
fun ShareBottomSheet(
  onTwitterClick: () -> Unit = {},
  onFacebookClick: () -> Unit = {},
  onCopyUrlClick: () -> Unit = {},
  onOtherAppsClick: () -> Unit = {}
) {
  // The Material3 Surface supplies the sheet's background and default content color from the
  // theme.
  Surface {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Row of share options
      Row(
        modifier = Modifier.padding(
          start = 32.dp,
          top = 40.dp,
          end = 32.dp,
          bottom = 0.dp
        ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
      ) {
        // Each button gets exactly one of the four callbacks. Reordering these calls changes the
        // on-screen order but keeps each icon tied to its own callback.
        ShareButton(
          iconRes = R.drawable.x_logo,
          backgroundColor = Color(0xFF101922),
          labelRes = R.string.thisVideo,
          onClick = onTwitterClick
        )

        // These fixed 8dp spacers guarantee a minimum gap between the 80dp-wide buttons on top of
        // whatever space SpaceEvenly spreads out.
        Spacer(modifier = Modifier.width(8.dp))

        ShareButton(
          iconRes = R.drawable.ic_facebook,
          backgroundColor = Color(0xFF0062E2),
          labelRes = R.string.facebook,
          onClick = onFacebookClick
        )

        Spacer(modifier = Modifier.width(8.dp))

        ShareButton(
          iconRes = R.drawable.copy_link_icon,
          backgroundColor = Color(0xFFE8EAED),
          labelRes = R.string.copyUrl,
          onClick = onCopyUrlClick
        )

        Spacer(modifier = Modifier.width(8.dp))

        ShareButton(
          iconRes = R.drawable.other_apps,
          backgroundColor = Color(0xFFE8EAED),
          labelRes = R.string.otherApps,
          onClick = onOtherAppsClick
        )
      }
    }
  }
}

@Composable
fun ShareButton(
  iconRes: Int,
  backgroundColor: Color,
  labelRes: Int,
  onClick: () -> Unit
) {
  // The fixed 80dp width makes every button column the same size. Labels of different lengths then
  // wrap inside their own column instead of shifting the row.
  Column(
    modifier = Modifier.width(80.dp),
    verticalArrangement = Arrangement.Top
  ) {
    // Modifier order matters here. clip comes before background, so the fill is painted as a
    // circle. clickable comes last, so only the 48dp icon reacts to taps, not the label.
    Image(
      painter = painterResource(iconRes),
      contentDescription = stringResource(labelRes),
      modifier = Modifier
        .size(48.dp)
        .align(Alignment.CenterHorizontally)
        .clip(CircleShape)
        .background(backgroundColor)
        .clickable { onClick() },
      contentScale = ContentScale.Inside
    )

    Text(
      text = stringResource(labelRes),
      modifier = Modifier
        .align(Alignment.CenterHorizontally)
        .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp),
      color = FenlenoTheme.colors.secondary,
      fontSize = 10.sp,
      letterSpacing = 0.sp,
      textAlign = TextAlign.Center
    )
  }
}
