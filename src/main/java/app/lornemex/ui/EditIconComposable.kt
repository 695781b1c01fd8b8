/*
 * Draws the Material edit icon with 4 dp padding on every side, labelled with the action_edit
 * string for accessibility services.
 */
package app.lornemex.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.oblato.fenleno.R

@Composable
fun EditIconComposable() {
    // The label resolves from resources, so it follows the device locale.
    Icon(
        imageVector = Icons.Default.Edit,
        contentDescription = stringResource(R.string.action_edit),
        modifier = Modifier.padding(all = 4.dp)
    )
}
