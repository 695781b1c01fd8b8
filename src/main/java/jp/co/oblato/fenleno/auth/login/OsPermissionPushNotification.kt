package jp.co.oblato.fenleno.auth.login

/** What the notification pre-alert logs: the dialog shown, and the button the user took. */
sealed interface OsPermissionPushNotification {
    enum class LogType : OsPermissionPushNotification { OS_POPUP_CONFIRMATION_DIALOG }

    enum class PositiveAction : OsPermissionPushNotification { GO_TO_SETTINGS }
}
