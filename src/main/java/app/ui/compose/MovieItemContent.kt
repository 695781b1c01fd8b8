/*
 * Lays out one metadata row for a movie: the played count, cheer count and gift amount, each as an
 * icon followed by its number passed through formatNumber, then the upload date at the row's end.
 * Every text uses the small label style at normal weight, and every value comes straight from the
 * MovieUiModel passed in.
 */
package app.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.formatDateJapanese
import app.ui.formatNumber
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.MovieUiModel

@Composable
fun MovieMetaInfoRow(movie: MovieUiModel) {
	Row(
		modifier = Modifier.padding(start = 12.dp, top = 4.dp),
		verticalAlignment = Alignment.CenterVertically,
	) {
		Icon(
			painterResource(R.drawable.ic_played_count_16dp),
			contentDescription = stringResource(R.string.played_count),
			modifier = Modifier.padding(end = 2.dp),
		)
		Text(
			modifier = Modifier,
			text = formatNumber(movie.playedCount),
			style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal),
		)
		// The 8dp start padding separates this pair from the previous number, and the 2dp end
		// padding keeps each icon close to its own value.
		Icon(
			painterResource(R.drawable.ic_cheer_16dp),
			contentDescription = stringResource(R.string.cheer_count),
			modifier = Modifier.padding(start = 8.dp, end = 2.dp),
		)
		Text(
			modifier = Modifier,
			text = formatNumber(movie.cheerCount),
			style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal),
		)
		Icon(
			painterResource(R.drawable.ic_gift_16dp),
			contentDescription = stringResource(R.string.gift_point_amount),
			modifier = Modifier.padding(start = 8.dp, end = 2.dp),
		)
		Text(
			modifier = Modifier,
			text = formatNumber(movie.brireToAmount),
			style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal),
		)
		// The weighted spacer takes all leftover width, so the date sits flush right while the
		// three counters stay packed at the start.
		Spacer(modifier = Modifier.weight(1f))
		Text(
			modifier = Modifier.padding(start = 16.dp),
			text = stringResource(R.string.upload_at, movie.createdAt.formatDateJapanese()),
			style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal),
		)
	}
}
