/*
 * Renders fixed, argument-free screens chosen by `kind`. The companion keeps one prebuilt instance
 * per kind, 0 through 6, so callers reuse the same objects. Kinds 0 and 1 draw nothing. Kinds 2 to
 * 5 show the blocked-users, account, privacy and video-quality screens. Kind 6, and any value not
 * matched above, shows the dark-mode screen.
 */
package app.navigation.compose

import androidx.compose.runtime.Composable
import app.blockusers.BlockUsersScreen
import app.settings.AccountScreen
import settings.darkmode.DarkModeSettingsScreen
import settings.privacy.ui.PrivacySettingsScreen
import videoquality.VideoQualitySettingsScreen
import kotlin.jvm.internal.Lambda

class ComposableSingletons(val kind: Int) : Lambda(4), ComposableAction {

    @Composable
    override fun invoke(receiver: Any, argument: Any, composer: Any, changed: Any) {
        when (kind) {
            // These kinds emit no UI. The navigator and bottom-sheet instances below use them.
            0, 1 -> { }
            2 -> BlockUsersScreen()
            3 -> AccountScreen()
            4 -> PrivacySettingsScreen()
            5 -> VideoQualitySettingsScreen()
            else -> DarkModeSettingsScreen()
        }
    }

    /**
     * Each field passes its own kind, 0 to 6 in declaration order. `settingsLambda1` through
     * `settingsLambda5` therefore map to the blocked-users, account, privacy, video-quality and
     * dark-mode screens.
     */
    companion object {
        @JvmField
        val navigatorLambda = ComposableSingletons(0)

        @JvmField
        val bottomSheetLambda = ComposableSingletons(1)

        @JvmField
        val settingsLambda1 = ComposableSingletons(2)

        @JvmField
        val settingsLambda2 = ComposableSingletons(3)

        @JvmField
        val settingsLambda3 = ComposableSingletons(4)

        @JvmField
        val settingsLambda4 = ComposableSingletons(5)

        @JvmField
        val settingsLambda5 = ComposableSingletons(6)
    }
}
