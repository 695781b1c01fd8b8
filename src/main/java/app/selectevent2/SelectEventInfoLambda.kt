/*
 * Supplies a lazy-list item body that shows the select-event info string in the theme's tertiary
 * colour, with small body style and 16 dp padding.
 */
package app.selectevent2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.FenlenoTheme
import jp.co.oblato.fenleno.R

object SelectEventInfoLambda {
    /**
     * As a LazyItemScope extension, it can only be called inside a lazy list item.
     */
    @Composable
    fun LazyItemScope.Content() {
        Text(
            text = stringResource(R.string.select_event_info),
            color = FenlenoTheme.colors.tertiary,
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
