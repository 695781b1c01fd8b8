/*
 * Fills one movie grid cell with a two-line title and a row of owner details plus a count. A
 * blocked movie shows a fixed unavailable message instead of its title and hides all owner
 * details. showPoint picks which figure ends the row: the gift amount or the cheer count. The
 * calls emit no parent layout of their own, so the caller decides how the title and row are
 * arranged.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.formatCount
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.Movie

@Composable
fun MovieGridCellContent(movie: Movie, showPoint: Boolean) {
  // Blocked movies never show their real title, even when one is present.
  val title = if (movie.isBlock) {
    stringResource(R.string.movie_unavailable)
  } else {
    movie.title
  }
  Text(
      title,
      overflow = TextOverflow.Ellipsis,
      maxLines = 2,
  )
  Row(verticalAlignment = Alignment.CenterVertically) {
    if (movie.isBlock) {
      // The weighted spacer takes the space the owner name would fill, so the icon and count stay
      // pinned to the end of the row.
      Spacer(Modifier.weight(1f))
    } else {
      // The official badge wins: an owner who is both official and live-available gets only the
      // official badge.
      if (movie.owner.isOfficialUser) {
        Image(
            painter = painterResource(R.drawable.ic_official_badge_14dp),
            contentDescription = stringResource(R.string.official_user),
            modifier = Modifier.padding(end = 2.dp),
        )
      } else if (movie.owner.isLiveAvailableUser) {
        Image(
            painter = painterResource(R.drawable.ic_live_available_badge_14dp),
            contentDescription = stringResource(R.string.live_available_user),
            modifier = Modifier.padding(end = 2.dp),
        )
      }
      // The @ prefix depends only on the live-available flag, separately from the badge. For an
      // owner named alice, a live-available owner shows alice and every other owner shows @alice.
      val name = if (movie.owner.isLiveAvailableUser) {
        movie.owner.username
      } else {
        "@${movie.owner.username}"
      }
      // The weight lets a long name shrink and end in an ellipsis instead of pushing the count out
      // of the row.
      Text(
          name,
          modifier = Modifier.weight(1f),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
      )
    }
    if (showPoint) {
      Image(
          painter = painterResource(R.drawable.ic_gift_16dp),
          contentDescription = stringResource(R.string.gift_point_amount),
      )
      // A null amount shows a literal 0 and skips formatCount.
      val count = movie.brireToAmount?.let {
        formatCount(it, 1000)
      } ?: "0"
      Text(
          count,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
      )
    } else {
      Image(
          painter = painterResource(R.drawable.ic_cheer_16dp),
          contentDescription = stringResource(R.string.cheer_count),
      )
      // The same null-to-0 rule applies to the cheer count.
      val count = movie.cheerCount?.let {
        formatCount(it, 1000)
      } ?: "0"
      Text(
          count,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
      )
    }
  }
}
