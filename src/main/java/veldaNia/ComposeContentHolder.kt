package veldaNia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R

/** Bodies of the composable lambdas that the Java holders (UpdateLorneMexComposables, ...) wrap. */
object ComposeContentHolder {
    /** Confirm label of the live archive delete dialog. */
    @JvmField val content3: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.delete_confirmation)) }

    /** OK labels of the movie delete, pin and post dialogs, the playlist and uploaded-content delete dialogs. */
    @JvmField val deleteDialogContent: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
    @JvmField val titleContent = deleteDialogContent
    @JvmField val tagsContent = deleteDialogContent
    @JvmField val topBarContent = deleteDialogContent
    @JvmField val tabContent = deleteDialogContent

    // The holders' other lambdas are read by no reachable code: their bodies are not written
    // (composableLambdaInstance only needs a non-null block when a holder class loads).
    @JvmField val content1: Any = Unit
    @JvmField val content2: Any = Unit
    @JvmField val content4: Any = Unit
    @JvmField val artworkContent: Any = Unit
    @JvmField val recommendedContent: Any = Unit
    @JvmField val pinDialogContent: Any = Unit
    @JvmField val sheetContent: Any = Unit
    @JvmField val bodyContent: Any = Unit
    @JvmField val playlistsContentBlock: Any = Unit
    @JvmField val composableContent: Any = Unit
    @JvmField val emptyStateContent: Any = Unit
    @JvmField val errorContent: Any = Unit
    @JvmField val errorStateContent: Any = Unit
    @JvmField val loadingContent: Any = Unit
    @JvmField val itemContent: Any = Unit
    @JvmField val headerContent: Any = Unit
    @JvmField val movieListContent: Any = Unit
    @JvmField val lorneMexContent: Any = Unit
    @JvmField val gridContent: Any = Unit
    @JvmField val footerContent: Any = Unit
    @JvmField val addToPlaylistContent: Any = Unit
}
