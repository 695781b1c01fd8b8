package app.garrozo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R

/** Labels of the live archive detail host's app bar buttons. */
object LorneMexButtonContents {
    val deleteButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.delete_confirmation)) }
}
