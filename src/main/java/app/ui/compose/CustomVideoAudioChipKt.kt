/*
 * Draws a small clickable chip with an icon and a text label side by side, both tinted with one
 * color chosen from the selected flag. The caller owns the selection state and the click handling.
 * The chip only reflects selected and passes taps on to onClick.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
public fun CustomChip(
  selected: Boolean,
  onClick: () -> Unit,
  icon: ImageVector,
  label: String,
) {
  // A single color drives both the icon tint and the text color, so the two always switch together
  // when selected flips: white when selected, the fixed alternate color otherwise.
  val contentColor = if (selected) Color.White else Color(0x8FFFFFFF)
  Box(
    modifier = Modifier
      .background(Color.Transparent, RoundedCornerShape(16.dp))
      .clickable(
        onClick = onClick
      )
      .padding(horizontal = 16.dp, vertical = 8.dp),
    contentAlignment = Alignment.Center
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
      Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = contentColor
      )
      Text(
        text = label,
        color = contentColor,
        fontWeight = FontWeight.SemiBold,
        style = TextStyle(fontSize = 12.sp)
      )
    }
  }
}
