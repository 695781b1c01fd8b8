/*
 * Row content for an approve button: one bold label from the short approve string, in the theme's
 * labelLarge style with letter spacing forced to zero.
 */
package app.managemembers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import jp.co.oblato.fenleno.R

internal val ApproveButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.action_approve_short),
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        style = MaterialTheme.typography.labelLarge
    )
}
