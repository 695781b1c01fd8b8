package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.clipplayer.VideoFrames
import app.settings.SettingsSectionKt
import live.ui.BackgroundImage
import settings.privacy.ui.DescriptionText

/**
 * A kind value is an index into this list; reordering entries changes which content each kind
 * shows.
 */
private val composables = listOf<(String, Modifier) -> @Composable () -> Unit>(
    { label, modifier -> { UserImage(imageUrl = label, modifier = modifier) } },
    { label, modifier -> { GridCellBackgroundAudioOnlyImage(imageUrl = label, modifier = modifier) } },
    { label, modifier -> { GridCellBackgroundImage(imageUrl = label, modifier = modifier) } },
    { label, modifier -> { BackgroundImage(imageUrl = label, modifier = modifier) } },
    { _, _ -> {} },
    { _, _ -> {} },
    { label, modifier -> { DescriptionText(text = label, modifier = modifier) } },
)

/**
 * Restart scope of a (label, modifier) composable: it reruns the call with the same arguments and
 * flags. Kinds 4 and 5 are VideoFrames and SettingsSection; kind 0 to 6 selects an entry directly,
 * and out-of-range kinds get DescriptionText.
 */
class ComposableDispatcher(
    private val label: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = changed or 1
        when (kind) {
            4 -> VideoFrames.VideoFrames(label, modifier, composer, flags, defaults)
            5 -> SettingsSectionKt.SettingsSection(label, modifier, composer, flags, defaults)
            else -> {
                // 範囲外の kind は最後の要素を使う
                val content = composables.getOrElse(kind) { composables.last() }(label, modifier)
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit).invoke(composer, flags)
            }
        }
    }
}
