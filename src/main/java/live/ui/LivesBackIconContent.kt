/*
 * Shows the default back arrow icon with a localized content description; it handles no clicks
 * itself.
 */
package live.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R

@Composable
fun LivesBackIconContent() {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = stringResource(R.string.action_back),
    )
}
