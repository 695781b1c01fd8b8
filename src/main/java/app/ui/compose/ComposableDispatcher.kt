package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.clipplayer.VideoFrames
import app.settings.SettingsSection
import live.ui.BackgroundImage
import settings.privacy.ui.DescriptionText

/**
 * A kind value is an index into this list; reordering entries changes which content each kind
 * shows.
 */
private val composables = listOf(
    { label: String, modifier: Modifier ->
        @Composable {
            userImage(label = label, modifier = modifier)
        }
    },
    { label: String, modifier: Modifier ->
        @Composable {
            MovieGridCellComponents.GridCellAudioOnlyImage(label = label, modifier = modifier)
        }
    },
    { label: String, modifier: Modifier ->
        @Composable {
            MovieGridCellComponents.GridCellImage(label = label, modifier = modifier)
        }
    },
    { label: String, modifier: Modifier ->
        @Composable {
            BackgroundImage(label = label, modifier = modifier)
        }
    },
    { label: String, modifier: Modifier ->
        @Composable {
            VideoFrames.showVideoFrames(label = label, modifier = modifier)
        }
    },
    { label: String, modifier: Modifier ->
        @Composable {
            SettingsSection(label = label, modifier = modifier)
        }
    },
    { label: String, modifier: Modifier ->
        @Composable {
            DescriptionText(label = label, modifier = modifier)
        }
    }
)

/**
 * kind 0 to 6 selects an entry directly; negatives also count as out of range and get
 * DescriptionText.
 */
class ComposableDispatcher(private val kind: Int, private val label: String, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        // 範囲外の kind は最後の要素を使う
        composables.getOrElse(kind) { composables.last() }(label, modifier).invoke()
    }
}
