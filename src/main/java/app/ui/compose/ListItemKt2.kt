/*
 * Builds list rows for toggle settings, each with a title, an optional subtitle and a trailing
 * control. The string-taking functions wrap their text in composable slots and pass them to the
 * slot versions, which all render through ListItemContent. ListItemContent sets the content color
 * and text style through composition locals, so a bare Text in a slot picks them up. No checked
 * state is kept here: the caller owns the value and must pass the new one back after onChange.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.themeColors

/**
 * A null subtitle becomes a null slot, so no subtitle line is laid out at all.
 */
@Composable
fun CheckboxListItem(
    title: String,
    checked: Boolean,
    onChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) = CheckboxListItemContent(
    title     = { Text(title) },
    checked   = checked,
    onChange  = onChange,
    modifier  = modifier,
    subtitle  = subtitle?.let { @Composable { Text(it) } },
)

/**
 * The row and the checkbox share one onChange, so both report the same flipped value. A null
 * onChange leaves the row unclickable.
 */
@Composable
fun CheckboxListItemContent(
    title: @Composable () -> Unit,
    checked: Boolean,
    onChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    subtitle: (@Composable () -> Unit)? = null,
) = ListItemContent(
    title     = title,
    checked   = checked,
    onChange  = onChange,
    modifier  = modifier,
    subtitle  = subtitle,
    topLabel  = null,
    trailing  = { Checkbox(checked, onChange) }
)

/**
 * This row takes an onClick rather than a checked value, and it styles its own Text instead of
 * using composition locals.
 */
@Composable
fun ListItem(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) = Row(
    modifier          = modifier
        .clickable(onClick != null, onClick = onClick ?: {})
        .padding(16.dp)
) {
    // The weight lets the text column take the leftover width, which keeps the trailing content at
    // the end of the row.
    Column(
        modifier = Modifier.weight(1f)
    ) {
        Text(
            text      = title,
            style     = MaterialTheme.typography.titleMedium,
            color     = themeColors().primary
        )
        if (subtitle != null) {
            Text(
                text      = subtitle,
                modifier  = Modifier.padding(top = 4.dp),
                color     = themeColors().secondary,
                style     = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight(400))
            )
        }
    }
    // A null trailing adds nothing to the row.
    if (trailing != null) trailing()
}

@Composable
fun ListItemContent(
    title: @Composable () -> Unit,
    checked: Boolean,
    onChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    subtitle: (@Composable () -> Unit)? = null,
    topLabel: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) = Row(
    // Tapping the row toggles the value when a change handler is given
    modifier                = modifier
        .clickable(onChange != null) { onChange?.invoke(!checked)}
        .padding(16.dp),
    horizontalArrangement   = Arrangement.spacedBy(4.dp),
    verticalAlignment       = Alignment.CenterVertically
){
    // The weight gives the text column all the width the trailing control leaves.
    Column(
        modifier                = Modifier.weight(1f),
        verticalArrangement     = Arrangement.spacedBy(4.dp),
        horizontalAlignment     = Alignment.Start
    ) {
        // The label above the title is drawn in the error color
        if (topLabel != null) CompositionLocalProvider(
            LocalContentColor provides MaterialTheme.colorScheme.error,
            LocalTextStyle provides MaterialTheme.typography.labelMedium
        ) { topLabel() }

        // Any title Text with no explicit style is shown in the primary color and titleMedium
        // style.
        CompositionLocalProvider(
            LocalContentColor provides themeColors().primary,
            LocalTextStyle provides MaterialTheme.typography.titleMedium
        ) { title() }

        if (subtitle != null) CompositionLocalProvider(
            LocalContentColor provides themeColors().secondary,
            LocalTextStyle provides MaterialTheme.typography.labelMedium
        ) { subtitle() }
    }
    // The trailing control is laid out after the weighted column, so it sits at the end of the
    // row.
    trailing?.invoke()
}

/**
 * A non-null topLabel is drawn with SwitchListItemText inside the error-colored label slot.
 */
@Composable
fun SwitchListItem(
    title: String,
    checked: Boolean,
    onChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    topLabel: String? = null,
) = SwitchListItemContent(
    title     = { Text(title) },
    checked   = checked,
    onChange  = onChange,
    modifier  = modifier,
    subtitle  = subtitle?.let { @Composable { Text(it) } },
    topLabel  = topLabel?.let { @Composable { SwitchListItemText(it) } }
)


/**
 * The switch gets the same onChange as the row, so tapping either one reports the same flipped
 * value.
 */
@Composable
fun SwitchListItemContent(
    title: @Composable () -> Unit,
    checked: Boolean,
    onChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    subtitle: (@Composable () -> Unit)? = null,
    topLabel: (@Composable () -> Unit)? = null,
) = ListItemContent(
    title     = title,
    checked   = checked,
    onChange  = onChange,
    modifier  = modifier,
    subtitle  = subtitle,
    topLabel  = topLabel,
    trailing  = { Switch(checked, onChange) }
)
