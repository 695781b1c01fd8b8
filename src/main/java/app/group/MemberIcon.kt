/*
 * Draws a member's circular avatar with a presence marker laid over its bottom-end corner. A
 * present member gets a small bordered dot, a recently absent one a pill of status text, and any
 * other status gets no marker.
 */
package app.group

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose.CircleIcon
import jp.co.oblato.fenleno.data.entity.UserPresenceStatus

/**
 * onClick goes straight to CircleIcon, and fontSize only affects the recently-absent label.
 */
@Composable
fun MemberIcon(modifier: Modifier = Modifier, imageUrl: String, status: UserPresenceStatus, statusText: String, fontSize: TextUnit = 10.sp, onClick: (() -> Unit)? = null) {
    Box(modifier) {
        CircleIcon(modifier = Modifier, url = imageUrl, onClick = onClick)
        when (status) {
            // The 2dp white border rings the 14dp dot so it stands apart from the avatar beneath.
            UserPresenceStatus.PRESENT -> Box(Modifier.align(Alignment.BottomEnd).size(14.dp).background(AppColors.color03, CircleShape).border(2.dp, Color.White, CircleShape))
            // The two backgrounds stack, opaque white first and then color03 at 16% alpha, so the
            // tint does not depend on the image under it. The label sits 8dp right of the corner,
            // and an empty statusText shows nothing.
            UserPresenceStatus.ABSENT_RECENTLY -> if (statusText.isNotEmpty()) Text(text = statusText, modifier = Modifier.align(Alignment.BottomEnd).offset(x = 8.dp, y = 0.dp).background(Color.White, RoundedCornerShape(6.dp)).background(AppColors.color03.copy(alpha = 0.16f), RoundedCornerShape(6.dp)).border(2.dp, Color.White, RoundedCornerShape(6.dp)).padding(horizontal = 4.dp, vertical = 2.dp), color = AppColors.color01, fontSize = fontSize, maxLines = 1, style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight(400)))
            // Formerly absent and every other status draw only the avatar.
            UserPresenceStatus.ABSENT_FORMERLY -> Unit
            else -> Unit
        }
    }
}
