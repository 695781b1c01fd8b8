/*
 * Shows the screen title, preferring the given string over the titleRes resource, ellipsized after
 * two lines.
 */
package live.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun TitleText(title: String?, titleRes: Int) {
    Text(
        text = title ?: stringResource(id = titleRes),
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}
