/*
 * Lists the settings rows, each with a string resource for its title and, for some, a web address
 * to open.
 */
package app.settings

import androidx.annotation.StringRes
import jp.co.oblato.fenleno.R

enum class SettingItem(
    @param:StringRes val titleResId: Int,
    val url: String? = null
) {
    BLOCK_USERS(R.string.block_users),
    ACCOUNT_SETTINGS(R.string.account_settings),
    PRIVACY_SETTINGS(R.string.privacy_settings),
    NOTIFICATION_SETTINGS(R.string.notification_settings),
    VIDEO_QUALITY_SETTINGS(R.string.video_quality_settings),
    DARK_MODE(R.string.dark_mode),
    KEYBOARD_SETTINGS(R.string.keyboard_settings),
    /**
     * The five entries with a url are exactly the ones SettingItemClickHandler passes to
     * onOtherSetting; SettingsClickHandler kind 0 opens that url and skips entries whose url is
     * null.
     */
    TERMS(R.string.terms, "https://service.example/info/terms"),
    SINGER_TERMS(R.string.singer_terms, "https://service.example/info/singer-terms"),
    APP_PRIVACY_POLICY(R.string.app_privacy_policy, "https://service.example/info/app-privacy"),
    STATISTICS(R.string.statistics),
    FAQ(R.string.faq, "https://service.example/info/faq"),
    CONTACT(R.string.contact),
    MANAGE_SUBSCRIPTION(R.string.manage_subscription, "https://play.google.com/store/account/subscriptions"),
    LOGOUT(R.string.logout)
}
