package app.dialog.followmessage

internal suspend fun ReviewDialogFragment.idleWaitCoroutine()
{
    // cacheExpiryCoroutine never overwrites this value.
    getDataStore().setLongPreference(Long.MAX_VALUE)
}
