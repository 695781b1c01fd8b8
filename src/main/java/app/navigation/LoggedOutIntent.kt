package app.navigation

import android.content.Intent

/** The main screen as a new task, so nothing of the logged-in session stays on the back stack. */
fun CoreNavigator.createLoggedOutIntent(): Intent =
    mainIntent(null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
