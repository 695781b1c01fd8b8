/*
 * Resolves a string resource and shows it as Text, callable only inside a RowScope such as button
 * content.
 */
package eventdetail

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
internal fun RowScope.ButtonLabel(@StringRes labelRes: Int) {
    Text(text = stringResource(id = labelRes))
}
