/*
 * Shows the standard back arrow icon, with a localized back-action description so accessibility
 * services can announce the button.
 */
package app.tagdetail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import jp.co.oblato.fenleno.R

@Composable
internal fun BackButtonIcon() {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = stringResource(id = R.string.action_back)
    )
}
