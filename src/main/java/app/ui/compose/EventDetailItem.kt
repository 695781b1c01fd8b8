/*
 * Lays out a full-width column with a title row, which can also show an icon, followed by the
 * description text and an optional content slot. The column becomes clickable only when a click
 * handler is supplied. Both text blocks share 16dp side padding, and the content slot is drawn
 * after them with no padding of its own.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coroutine.context.AppUtils

@Composable
fun EventDetailItem(
    title: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    description: String? = null,
    placeholder: String? = null,
    icon: (@Composable RowScope.() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = if (onClick != null) { modifier.fillMaxWidth().clickable(onClick = onClick) } else modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.labelMedium,
                color = AppUtils.themeColors().secondary
            )

            // The icon is drawn in the title row, 4dp from the title.
            icon?.let {
                CompositionLocalProvider(
                    LocalContentColor provides MaterialTheme.colorScheme.error,
                    LocalTextStyle provides MaterialTheme.typography.labelMedium
                ) {
                    // The icon runs with the Row as its receiver and reads the provided error
                    // color and labelMedium style as its defaults.
                    it(this@Row)
                }
            }
        }

        // A blank or missing description falls back to the placeholder.
        val subtitle = description.takeIf { it != null && !it.isBlank() }
        // For example, description "  " is blank, so placeholder is shown in the secondary color
        // instead of the primary one.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                color = AppUtils.themeColors().primary,
                style = MaterialTheme.typography.bodyLarge,
            )
        } else {
            // If both description and placeholder are missing, no subtitle row is drawn and
            // content follows the title row directly.
            placeholder?.let {
                Text(
                    it,
                    color = AppUtils.themeColors().secondary,
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                )
            }
        }
        // content is drawn last, below the subtitle and outside its padding.
        content?.invoke()
    }
}
