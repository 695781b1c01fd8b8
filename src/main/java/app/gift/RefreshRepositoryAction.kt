/*
 * Suspend lambda that ignores its scope and returns the fragment's hasSettingFlag result.
 * accountRepository must already have been set on attach.
 */
package app.gift

class RefreshRepositoryAction(private val fragment: CheerLoginDialogFragment) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Boolean {
    /** The form CheerLoginDialogFragment hands to runBlocking. */
    constructor(fragment: CheerLoginDialogFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Boolean = run()

    suspend fun run(): Boolean = fragment.accountRepository.hasSettingFlag()
}
