/*
 * Stateless singleton composable that draws the default edit icon with 4 dp of padding.
 */
package moviedetail

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.oblato.fenleno.R

object EditIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = stringResource(R.string.action_edit),
            modifier = Modifier.padding(4.dp)
        )
    }
}
