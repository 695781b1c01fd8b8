package moviedetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R

/** Confirm-button labels of the movie detail screen's delete, pin and post dialogs. */
object ButtonLabels {
    @JvmField val delete: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_delete)) }

    @JvmField val pin: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }

    @JvmField val post: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_post)) }
}
