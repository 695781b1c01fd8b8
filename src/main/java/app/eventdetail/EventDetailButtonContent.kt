/*
 * Draws a text button for the event detail dialog, choosing its label and click handler by kind.
 */
package app.eventdetail

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import app.image.ActionLambda
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel

/**
 * イベント詳細画面のダイアログに置くテキストボタン。
 *
 * kind 0 は [ActionLambda] を、それ以外はグループ参加ダイアログを閉じる操作を押下時に呼ぶ。
 */
class EventDetailButtonContent(
    private val viewModel: SelectEventDetailViewModel,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Kind 0 shows the join label and builds an ActionLambda with the view model and 15 on
            // each click; any other kind shows the platform cancel label and calls updateState
            // through SelectEventDetailActions kind 1.
            0 -> TextButton(
                onClick = { ActionLambda(viewModel, 15)() },
            ) { Text(stringResource(R.string.action_join)) }
            else -> TextButton(
                onClick = SelectEventDetailActions(viewModel, 1),
            ) { Text(stringResource(android.R.string.cancel)) }
        }
    }
}
