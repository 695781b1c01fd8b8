/*
 * Renders the lazy-list item for a finished event: a centred, bold "event ended" label, followed
 * by the ranking list and a divider when there are entries. A click on a ranked user is passed
 * straight up through onItemClick.
 */
package eventdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.event.ui.EventRanking
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.core.ui.theme.FenlenoTheme
import app.ui.compose.ListDivider
import jp.co.oblato.fenleno.R

@Composable
internal fun LazyItemScope.EndedEventListItem(items: List<jp.co.oblato.fenleno.data.entity.response.EventRanking>, onItemClick: (User) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.event_ended),
            color = FenlenoTheme.colors.tertiary,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Bold,
        )
        // An empty list shows only the label, with no ranking and no divider below it.
        if (items.isNotEmpty()) {
            EventRanking(items, onItemClick)
            ListDivider()
        }
    }
}
