/*
 * Turns a switch change into an asynchronous settings update: invoke launches a coroutine in the
 * view model's scope that runs the set…Job function matching the index. Each launch also carries
 * the context element returned by privacyExceptionHandler, built from the same view model and new
 * value. Because the launch is not awaited, invoke returns at once and the switch callback never
 * suspends.
 */
package settings.privacy.ui

import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.settings.privacy.PrivacySettingsViewModel
import kotlinx.coroutines.launch

/**
 * トグル変更の参照
 * index: 0=動画の書き出し, 1=動画付きライブ, 2=フォロー時のメッセージ必須, 3=在席状況の非公開
 */
class PrivacyToggleReference(private val viewModel: PrivacySettingsViewModel, private val index: Int) :
    (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        // Only 0, 1 and 2 are matched; every other value, including 3 and out-of-range numbers,
        // falls to the presence branch.
        when (index) {
            // The coroutine is tied to viewModelScope, so it is cancelled if the view model is
            // cleared mid-update.
            0 -> viewModel.viewModelScope.launch(
                privacyExceptionHandler(
                    viewModel = viewModel,
                    isEnabled = newValue,
                    toggleIndex = 0,
                ),
            ) {
                setAllowExportMovieJob(
                    viewModel = viewModel,
                    isEnabled = newValue,
                )
            }

            1 -> viewModel.viewModelScope.launch(
                privacyExceptionHandler(
                    viewModel = viewModel,
                    isEnabled = newValue,
                    toggleIndex = 1,
                ),
            ) {
                setAllowLiveWithMovieJob(
                    viewModel = viewModel,
                    isEnabled = newValue,
                )
            }

            2 -> viewModel.viewModelScope.launch(
                privacyExceptionHandler(
                    viewModel = viewModel,
                    isEnabled = newValue,
                    toggleIndex = 3,
                ),
            ) {
                setRequiresMessageToFollowJob(
                    viewModel = viewModel,
                    isEnabled = newValue,
                )
            }

            else -> viewModel.viewModelScope.launch(
                privacyExceptionHandler(
                    viewModel = viewModel,
                    isEnabled = newValue,
                    toggleIndex = 2,
                ),
            ) {
                setIsPresencePrivateJob(
                    viewModel = viewModel,
                    isEnabled = newValue,
                )
            }
        }
    }
}
