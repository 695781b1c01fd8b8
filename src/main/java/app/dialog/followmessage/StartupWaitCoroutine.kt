package app.dialog.followmessage

internal suspend fun ReviewDialogFragment.startupWaitCoroutine() {
    // As in idleWaitCoroutine, cacheExpiryCoroutine leaves this value untouched.
    getDataStore().setLongPreference(Long.MAX_VALUE)
}
