package app.di

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.theme.FenlenoTheme as ProvideFenlenoTheme
import jp.co.oblato.fenleno.playlist.PlaylistActivity
import navhost.CardComposables

/**
 * Content lambdas of [PlaylistActivity]'s `onCreate`: case 0 shows the playlist navigation
 * host, any other case wraps case 0 in the app theme.
 */
class PlaylistContentLambda(val activity: PlaylistActivity, val caseIndex: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // The body runs unless the caller marks nothing changed and the composer is
                // skipping; then skipToGroupEnd keeps the previous output.
                if ((changed and 0b1011) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) traceEventStart(883879166, changed, -1,
                        "jp.co.oblato.fenleno.playlist.PlaylistActivity.onCreate.<anonymous>.<anonymous> (PlaylistActivity.kt:30)")
        
                    // PlaylistActionRef case 0 calls activity.finish() whenever the host invokes
                    // this callback.
                    CardComposables.PlaylistNavHost(activity.coreNavigator, PlaylistActionRef(activity, 0), composer, 0b1000)
        
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 0b1011) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) traceEventStart(-1501692070, changed, -1,
                        "jp.co.oblato.fenleno.playlist.PlaylistActivity.onCreate.<anonymous> (PlaylistActivity.kt:29)")
        
                    // Key 883879166 matches case 0's trace key, so the themed content reuses the
                    // same group for case 0 across recompositions.
                    ProvideFenlenoTheme(false, content = composableLambda(composer, 883879166, true, PlaylistContentLambda(activity, 0)), composer = composer, changed = 0x30, mask = 0x01)
        
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
