/*
 * Shows a suggested user's small photo as a round icon, held at 32dp by requiredSize whatever size
 * the row offers.
 */
package comment.field

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.CircleIcon
import jp.co.oblato.fenleno.data.entity.response.User

@Composable
fun SuggestedUserAvatar(user: User) {
    CircleIcon(
        url = user.smallPhotoUrl,
        modifier = Modifier.requiredSize(32.dp)
    )
}
