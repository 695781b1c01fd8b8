/*
 * Draws a full-width row with one text button at its end side. A tap goes straight to the caller's
 * onClick, and the button's label comes from a shared content lambda rather than being built here.
 */
package app.userlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SeeMoreButton(
    onClick: () -> Unit
) {
    // Full width plus Alignment.End pushes the button to the end edge, inset 8dp on each side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        TextButton(
            onClick = onClick,
            content = ComposeLambda.seeMoreButtonLambda
        )
    }
}
