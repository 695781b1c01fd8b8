/*
 * Composable image that can only be placed inside a Row, because it extends RowScope. It shows the
 * match drawable with the live-match string as its accessibility description, centred vertically,
 * with 16dp of padding on its end side to separate it from whatever follows.
 */
package app.movies

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.oblato.fenleno.R

object MovieItemMatchIcon {

    @Composable
    fun RowScope.Icon() {
        Image(
            painter = painterResource(id = R.drawable.ic_match_48dp),
            contentDescription = stringResource(id = R.string.live_match),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 16.dp),
        )
    }
}
