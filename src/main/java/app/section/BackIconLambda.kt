/*
 * Composable back icon for a top bar: it draws the filled back arrow, with the localized
 * back-action string as its content description for screen readers.
 */
package app.section

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R

internal object BackIconLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(R.string.action_back),
        )
    }
}
