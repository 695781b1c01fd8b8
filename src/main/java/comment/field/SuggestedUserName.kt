/*
 * Shows a suggested user's username on a single line, cutting long names with an ellipsis.
 */
package comment.field

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import jp.co.oblato.fenleno.data.entity.response.User

@Composable
fun SuggestedUserName(user: User) {
    Text(
        text = user.username,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
