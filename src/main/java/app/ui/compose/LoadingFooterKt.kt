/*
 * Footer for a paged list that shows either a retry button or a progress spinner, depending on the
 * load state it is given.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PagingLoadState

/**
 * リストのローディングのレイアウト
 */
@Composable
fun LoadingFooter(
    loadState: PagingLoadState,
    onRetryButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Fills the width and is at least 72dp tall, with its content centred, in either state.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = 72.dp),
        contentAlignment = Alignment.Center
    ) {
        // Only the Error state shows the retry button. Every other PagingLoadState value falls
        // through to the spinner.
        if (loadState is PagingLoadState.Error) {
            Button(
                onClick = onRetryButtonClick
            ) {
                Text(stringResource(id = R.string.try_again))
            }
        } else {
            CircularProgressIndicator()
        }
    }
}
