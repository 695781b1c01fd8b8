/*
 * Draws square, rounded, clickable live tiles: the thumbnail fills the tile, a gradient covers it,
 * and a bold white text style is provided to the content on top. The match tile repeats this
 * layering but also loads a thunder animation and calls a different content. Username draws a name
 * row with an optional icon.
 */
package live.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.ui.compose.GridCellForegroundGradient
import app.ui.compose.GridCellBackgroundImage
import jp.co.oblato.fenleno.R

/**
 * A null URL becomes an empty string before it reaches the shared image composable.
 */
@Composable
fun BackgroundImage(imageUrl: String?, modifier: Modifier = Modifier) {
  GridCellBackgroundImage(imageUrl.orEmpty(), modifier)
}

@Composable
fun LiveGridCell(live: LiveUiModel, onClick: () -> Unit, modifier: Modifier = Modifier) {
  // The animation is loaded once and remembered across recompositions, and the content receives
  // the loading result.
  val waveRes = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ic_wave_anim))
  // Clipping before clickable keeps the ripple inside the 4dp rounded corners.
  Box(
    modifier =
      modifier
        .aspectRatio(1f)
        .clip(RoundedCornerShape(4.dp))
        .clickable(onClick = onClick),
  ) {
    // Children draw in order, so the image is at the bottom, the gradient is over it and the text
    // is on top.
    BackgroundImage(
      imageUrl = live.thumbnailUrl,
      modifier = Modifier.fillMaxSize(),
    )
    GridCellForegroundGradient(modifier = Modifier.fillMaxSize())
    // Text in the content inherits this style unless a call overrides it, and font padding is
    // removed.
    CompositionLocalProvider(
      LocalTextStyle provides TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        color = Color.White,
        platformStyle = PlatformTextStyle(
          includeFontPadding = false,
        ),
      )
    ) {
      LiveGridCellContent(live, waveRes)
    }
  }
}

@Composable
fun LiveMatchGridCell(live: LiveUiModel, onClick: () -> Unit, modifier: Modifier = Modifier) {
  // Only match tiles load the thunder animation, and they also load the same wave animation.
  val thunderRes = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ic_thunder_anim))
  val waveRes = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ic_wave_anim))
  Box(
    modifier =
      modifier
        .aspectRatio(1f)
        .clip(RoundedCornerShape(4.dp))
        .clickable(onClick = onClick),
  ) {
    BackgroundImage(
      imageUrl = live.thumbnailUrl,
      modifier = Modifier.fillMaxSize(),
    )
    GridCellForegroundGradient(modifier = Modifier.fillMaxSize())
    CompositionLocalProvider(
      LocalTextStyle provides TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        color = Color.White,
        platformStyle = PlatformTextStyle(
          includeFontPadding = false,
        ),
      )
    ) {
      // Passes the enclosing Box scope and both animation results, then invokes the returned value
      // at once.
      LiveGridCellContent2(this, live, waveRes, thunderRes)()
    }
  }
}

@Composable
fun Username(
  @DrawableRes leadingIcon: Int?,
  singleLine: Boolean = false,
  username: String,
  modifier: Modifier = Modifier,
  fontSize: TextUnit = 12.sp,
) {
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon and its 2dp gap appear only for a non-null id, and the icon is 10dp when singleLine
    // is set, else 14dp.
    leadingIcon?.let {
      Image(
        painter = painterResource(leadingIcon),
        contentDescription = null,
        modifier =
          if (singleLine) {
            Modifier.size(10.dp)
          } else {
            Modifier.size(14.dp)
          },
      )
      Spacer(modifier = Modifier.width(2.dp))
    }
    // Weight 1 gives the name the remaining width, cut to one line with an ellipsis, and '@' is
    // prefixed only when there is no icon. The 12sp default fontSize overrides the inherited 13sp.
    Text(
      modifier = Modifier.weight(1f),
      text = if (leadingIcon != null) username else "@$username",
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
      style = LocalTextStyle.current,
      fontSize = fontSize,
    )
  }
}
