/*
 * Renders a list row holding a button labelled with the loading string that calls onRetry when
 * tapped, followed by a list divider.
 */
package app.group2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.Button
import app.ui.compose.ListDivider
import jp.co.oblato.fenleno.R

/**
 * ボタンと区切り線を表示するイベント一覧のアイテムです.
 *
 * @param onRetry ボタンのタップ時に実行されるコールバックを表します.
 */
@Composable
fun LazyItemScope.EventListLoadingItem(
    onRetry: () -> Unit,
) {
    // fillMaxSize with 16dp padding makes the button take all the space the item gives it, inset
    // on every side.
    Button(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        onClick = onRetry,
    ) {
        Text(stringResource(R.string.loading))
    }

    ListDivider()
}
