/*
 * Compose content for a caution text block. A semi-bold 12sp title and a light 10sp body come from
 * string resources and are stacked in a full-width column with 16dp side padding, 34dp bottom
 * padding and a 12dp gap between them.
 */
package audience.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.oblato.fenleno.R

@Composable
fun CautionContentView() {
    // Arrangement.Center only has an effect when the column gets more height than its content
    // needs. At wrap-content height, the two texts simply stack from the top.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 34.dp,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The explicit fontSize and fontWeight override those fields of the typography style,
        // which still supplies the remaining attributes.
        Text(
            text = stringResource(id = R.string.start_live_description_title),
            style = MaterialTheme.typography.bodyMedium,
            color = Color(color = 4281545523),
            fontSize = 12.sp,
            fontWeight = FontWeight.W600,
        )
        Spacer(Modifier.size(12.dp))
        // lineHeight is set only on the body, which is the text expected to wrap over several
        // lines.
        Text(
            text = stringResource(id = R.string.start_live_description_body),
            style = MaterialTheme.typography.bodySmall,
            color = Color(color = 4281545523),
            fontSize = 10.sp,
            fontWeight = FontWeight.W300,
            lineHeight = 18.sp,
        )
    }
}
