package app.di

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.compose.ComposableSingletonLambda
import jp.co.oblato.fenleno.R

/**
 * Contents of the playlist navigation host's app bar actions (app.garrozo.PlaylistAppBarActions).
 * The decompiled ComposeLambdas.java, whose fields nothing reads, stays out of the build.
 */
object ComposeLambdas {
    /** The share icon of a public playlist. */
    @JvmField
    val publicIconContent: @Composable () -> Unit = { ComposableSingletonLambda.playlistNavShareIconLambda() }

    /** The owner's button that opens the playlist editor. */
    @JvmField
    val actionButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_edit)) }

    /** Deletes the selected items. */
    @JvmField
    val selectionButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.delete_confirmation)) }

    /** Deletes the playlist. */
    @JvmField
    val editButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.delete_confirmation)) }
}
