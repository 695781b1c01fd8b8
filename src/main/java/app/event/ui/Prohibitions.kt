/*
 * Shows a fixed, error-colored prohibitions notice: a bold heading above the event-specific
 * prohibitions text, both taken from string resources.
 */
package app.event.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.oblato.fenleno.R

@Composable
fun Prohibitions(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its own sizing or padding sits outside the 16dp
    // horizontal and 8dp vertical inset, and the two texts are 2dp apart.
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Text(
            text = stringResource(id = R.string.prohibitions),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.error,
        )
        // The body text uses the smaller labelSmall style under the labelLarge heading.
        Text(
            text = stringResource(id = R.string.event_prohibitions),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall.copy(
                fontWeight = FontWeight(weight = 400)
            ),
            color = MaterialTheme.colorScheme.error,
        )
    }
}
