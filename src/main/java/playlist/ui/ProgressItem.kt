/*
 * List item with a full-width retry button and a divider under it. The click goes to the caller's
 * callback.
 */
package playlist.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.Button
import app.ui.compose.ListDivider
import jp.co.oblato.fenleno.R

@Composable
internal fun LazyItemScope.ProgressItem(onRetry: () -> Unit) {
    // Padding comes before height, so the button is 48dp tall with 20dp of padding around it.
    Button(
        onClick = onRetry,
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
            .height(48.dp),
    ) {
        Text(stringResource(R.string.menu_retry))
    }
    // The divider sits below the button inside the same list item.
    ListDivider()
}
