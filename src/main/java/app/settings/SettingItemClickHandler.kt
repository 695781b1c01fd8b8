/*
 * Routes a tapped settings row to its action. Most rows navigate by route string, account and
 * statistics rows call injected callbacks, contact and logout start view-model coroutines, and
 * rows with a web address go to onOtherSetting.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import jp.co.oblato.fenleno.settings.SettingsViewModel

class SettingItemClickHandler(
    private val navController: NavController,
    private val onAccountSettings: () -> Unit,
    private val onStatistics: () -> Unit,
    private val viewModel: SettingsViewModel,
    private val onOtherSetting: (SettingItem) -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws ClassCastException for any other type and NullPointerException for null,
        // so callers must pass a SettingItem.
        val settingItem = p1 as SettingItem
        // Every SettingItem has exactly one branch, so a new entry needs a case here.
        when (settingItem) {
            SettingItem.BLOCK_USERS -> {
                // Route strings must match destinations registered in the navigation graph, or
                // navigate throws IllegalArgumentException.
                navController.navigate("block_users")
            }
            SettingItem.ACCOUNT_SETTINGS -> {
                onAccountSettings()
            }
            SettingItem.PRIVACY_SETTINGS -> {
                navController.navigate("privacy_settings")
            }
            SettingItem.NOTIFICATION_SETTINGS -> {
                navController.navigate("notification_settings")
            }
            SettingItem.VIDEO_QUALITY_SETTINGS -> {
                navController.navigate("video_quality_settings")
            }
            SettingItem.DARK_MODE -> {
                navController.navigate("dark_mode")
            }
            SettingItem.KEYBOARD_SETTINGS -> {
                navController.navigate("keyboard_settings")
            }
            SettingItem.STATISTICS -> {
                onStatistics()
            }
            SettingItem.CONTACT -> {
                // Skip while a request is already running
                if (!viewModel.isLoading) {
                    // Contact and logout share SettingsErrorHandler and are told apart by its
                    // second argument.
                    viewModel.viewModelScope.launch(
                        SettingsErrorHandler(viewModel, 1),
                        block = LoadContactUrlLambda(viewModel)
                    )
                }
            }
            SettingItem.LOGOUT -> {
                // Skip while a request is already running
                if (!viewModel.isLoading) {
                    // Logout runs in the view model's scope, so it outlives the caller of this
                    // handler and stops when the view model is cleared.
                    viewModel.viewModelScope.launch(
                        SettingsErrorHandler(viewModel, 0),
                        block = ClearCredentialsLambda(viewModel)
                    )
                }
            }
            SettingItem.FAQ,
            SettingItem.APP_PRIVACY_POLICY,
            SettingItem.TERMS,
            SettingItem.SINGER_TERMS,
            SettingItem.MANAGE_SUBSCRIPTION -> {
                onOtherSetting(settingItem)
            }
        }
    }
}
