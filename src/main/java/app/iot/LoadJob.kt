/*
 * Runs an NtpQueryRunner built from the owner on the IO dispatcher when load is called.
 */
package app.iot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadJob(
    private val owner : NtpClock,
) {
    suspend fun load() {
        withContext(Dispatchers.IO, NtpQueryRunner(owner, null) as suspend CoroutineScope.() -> Unit)
    }
}
