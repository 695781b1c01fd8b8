/*
 * Closes the quality dialog by clearing its field in the state and keeping every other field.
 */
package videoquality

import jp.co.oblato.fenleno.settings.videoquality.VideoQualitySettingsViewModel

class DismissDialogAdapter(private val receiver: VideoQualitySettingsViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.state.value = receiver.state.value.copy(dialog = null)
    }
}
