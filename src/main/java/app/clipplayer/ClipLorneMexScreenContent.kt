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
import jp.co.oblato.fenleno.data.entity.response.Setlist

/**
 * クリップライブアーカイブ画面のメインコンテンツ。
 * ロード状態に応じたプレースホルダー内にクリップのコンテンツを置き、
 * その下に高さ48dpのボタンを配置する。
 */
@Composable
fun ClipLorneMexScreenContent(
    uiState: ClipLorneMexUiState,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    onSetlistSelect: (Setlist) -> Unit,
    onSongSelect: (Setlist?) -> Unit,
    onCloseSheet: () -> Unit,
    onSearch: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        // weight(1f) gives the placeholder all height left after the 48dp button, so the button
        // stays pinned at the bottom however tall the content is.
        LoadStatePlaceholder(
            warning = uiState.warning,
            onRetry = onRetry,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            LorneMexClipContent(
                uiState = uiState,
                onSetlistSelect = onSetlistSelect,
                onSongSelect = onSongSelect,
                onCloseSheet = onCloseSheet,
                onSearch = onSearch,
            )
        }
        // Runs onDismiss and is clickable only while uiState.nextButtonEnabled is true; its label
        // comes from ScreenContent.
        Button(
            onDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = uiState.nextButtonEnabled,
            shape = RectangleShape,
        ) {
            ScreenContent(uiState)
        }
    }
}
