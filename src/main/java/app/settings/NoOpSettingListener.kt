/*
 * A (SettingItem) -> Unit callback that ignores every item it receives.
 */
package app.settings

object NoOpSettingListener : (SettingItem) -> Unit {
    override fun invoke(settingItem: SettingItem) {
        // No-op
    }
}
