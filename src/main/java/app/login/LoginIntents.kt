package app.login

import android.content.Intent
import app.navigation.CoreNavigator
import app.navigation.createLoggedOutIntent

/**
 * Where the program goes once the session changes (after login, sign-up, logout or deleting the
 * account): the main screen as a new task, so no screen of the earlier session stays behind.
 */
object LoginIntents {
    @JvmStatic
    fun createIntent(navigator: CoreNavigator): Intent = navigator.createLoggedOutIntent()

    @JvmStatic
    fun createLoginIntent(navigator: CoreNavigator): Intent = createIntent(navigator)

    @JvmStatic
    fun startIntent(navigator: CoreNavigator): Intent = createIntent(navigator)

    @JvmStatic
    fun buildIntent(navigator: CoreNavigator): Intent = createIntent(navigator)
}
