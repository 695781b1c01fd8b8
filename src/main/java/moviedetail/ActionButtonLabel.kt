/*
 * Compose content for a button row that labels the button with the post-movie string when isPost
 * is true and the modify string otherwise, both read from resources during composition.
 */
package moviedetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R

class ActionButtonLabel(
    val isPost: Boolean
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        if (isPost) {
            Text(text = stringResource(R.string.action_post_movie))
        } else {
            Text(text = stringResource(R.string.action_modify))
        }
    }
}
