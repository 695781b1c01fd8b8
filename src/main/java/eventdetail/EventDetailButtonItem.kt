/*
 * Draws an event's detail-list button as a lazy list item, or a 16dp spacer instead once the
 * event's holding status is END.
 */
package eventdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.editevent.EventUiModel
import app.theme.AppColors
import jp.co.oblato.fenleno.data.entity.EventHoldingStatus
import app.ui.compose.Button

@Composable
fun LazyItemScope.EventDetailButtonItem(
    event: EventUiModel,
    onClick: (() -> Unit)?,
    enabled: Boolean,
    labelRes: Int,
) {
    // While the event has not ended, a null onClick draws nothing at all, so the item takes no
    // space; only an ended event gets the spacer.
    if (event.eventHoldingStatus != EventHoldingStatus.END) {
        if (onClick != null) {
            // Padding runs start 16dp, top 8dp, end 16dp, bottom 16dp, and the button is at least
            // 48dp tall.
            Button(
                onClick = onClick,
                modifier = Modifier.padding(16.dp,8.dp,16.dp,16.dp).fillMaxWidth().defaultMinSize(minHeight=48.dp),
                enabled = enabled,
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.color08),
                content = { ButtonLabel(labelRes) }
            )
        }
    }
    else {
        Spacer(Modifier.height(16.dp))
    }
}
