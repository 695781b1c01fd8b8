/*
 * Supplies the content of a playlist screen as a Compose lambda that takes padding values. It
 * hosts a navigation graph that starts at "playlist" and gets its destinations from
 * DispatchLambda. On each recomposition it decides whether to redraw or skip.
 */
package app.di

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.image.DispatchLambda
import app.ui.compose.AnimatedNavHost
import androidx.compose.runtime.Composable
import app.navigation.CoreNavigator

/**
 * Content lambda of `PlaylistNavHost`: hosts the playlist navigation graph, starting at
 * "playlist", filling the available size inside the given padding.
 */
class PlaylistNavHostLambda(val controller: NavHostController, val navigator: CoreNavigator, val onBack: () -> Unit) : (PaddingValues, Composer, Int) -> Unit {
    private val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
        AnimatedNavHost(controller, "playlist", Modifier.fillMaxSize().padding(paddingValues), route = null) {
            DispatchLambda(controller, navigator, 6, onBack).invoke(this)
        }
    }

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller gave no verdict on paddingValues, the composer compares it: 0b0100 marks
        // it as changed and 0b0010 as unchanged.
        if ((dirty and 0b1110) == 0) {
            dirty = dirty or if (composer.changed(paddingValues)) 0b0100 else 0b0010
        }
        // Skips only if the masked flags equal 0b010010 and the composer is skipping. For example,
        // changed 0 with equal padding gives 0b0010, so the body still runs, while changed 0b10000
        // gives 0b010010.
        if ((dirty and 0b1011011) != 0b010010 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(430806318, changed, -1,
                "jp.co.oblato.fenleno.playlist.PlaylistNavHost.<anonymous>.<anonymous> (PlaylistNavHost.kt:180)")

            (content as androidx.compose.runtime.internal.ComposableLambda).invoke(paddingValues, composer, 0)

            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
