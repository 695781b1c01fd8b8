package app.dialog.followmessage

internal suspend fun ReviewDialogFragment.shutdownWaitCoroutine() {
    // Once this is stored, cacheExpiryCoroutine sets no new deadline.
    getDataStore().setLongPreference(Long.MAX_VALUE)
}
