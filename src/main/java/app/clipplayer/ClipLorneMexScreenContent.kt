/*
 * Lays out the clip screen as a full-size column with the clip area above and a fixed-height next
 * button below. The column forwards each callback it receives, unchanged, to either the
 * placeholder or the clip content. The placeholder gets the load state and the retry callback, and
 * it wraps the clip content passed as its trailing lambda.
 */
package app.clipplayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.compose.Button
import app.ui.compose.LoadStatePlaceholder
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R

/**
 * クリップライブアーカイブ画面のメインコンテンツ。
 * ロード状態に応じたプレースホルダー内にクリップのコンテンツを置き、
 * その下に高さ48dpのボタンを配置する。
 */
@Composable
fun ClipLorneMexScreenContent(
    uiState: ClipLorneMexUiState,
    onRetry: () -> Unit,
    onNext: () -> Unit,
    onPlayWhenReadyChange: (Boolean) -> Unit,
    onDurationChange: (Long) -> Unit,
    onSetlistClick: () -> Unit,
    onRangeChange: (ClosedFloatingPointRange<Float>) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        LoadStatePlaceholder(
            loadState = uiState.loadState,
            onRetryButtonClick = onRetry,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // Parameter names change here: play requests go to the play-when-ready handler, seek
            // requests go to the duration handler, and seek range changes go to the range handler.
            // The whole UI state is passed through as the content's state.
            LorneMexClipContent(
                state = uiState,
                onPlayRequest = onPlayWhenReadyChange,
                onSeekRequest = onDurationChange,
                onSetlistClick = onSetlistClick,
                onSeekRangeChange = onRangeChange,
            )
        }
        // Runs onNext and is clickable only while uiState.nextButtonEnabled is true.
        Button(
            onNext,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = uiState.nextButtonEnabled,
            shape = RectangleShape,
        ) {
            // The label comes from the string resource for the next action, so it follows the
            // device locale.
            Text(stringResource(R.string.action_next))
        }
    }
}
