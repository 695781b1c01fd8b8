/*
 * Reports a presence change to the account API as a coroutine body: a present state is sent at
 * once, an absent state only after a five-minute wait, and either way only while the account is
 * logged in. The job is invoked as a suspending lambda that starts [update] on the continuation it
 * is given, so cancelling that coroutine during the wait drops the absence report.
 */
package app.ui

import ui.CameraErrorReporter
import app.token.DateSerializer
import jp.co.oblato.fenleno.core.util.PresenceManager
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class AbsenceUpdateJob(val isPresent: Boolean, val presenceManager: PresenceManager, completion: Continuation<*>? = null) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** As the coroutine body PresenceManager launches: runs [update]. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::update.startCoroutineUninterceptedOrReturn(continuation)

    private var timestamp = 0L
    suspend fun update()
    {
        try{
            if(isPresent){
                with(presenceManager.presenceStore){
                    if(account.isLoggedIn){
                        accountApiClient.updatePresence()
                    }
                }
            }else {
                // The time is taken before the wait, so the request carries the moment absence
                // began rather than the moment it was sent.
                timestamp = System.currentTimeMillis()
                delay(300_000)
                with(presenceManager.presenceStore) {
                    if (account.isLoggedIn) {
                        accountApiClient.updateAbsence(AccountApiClient.UpdateAbsenceRequest(
                            DateSerializer.formatTimestamp(timestamp)
                        ))
                    }
                }
            }
            // Reached even when the account is not logged in, but not after a cancellation or a
            // reported failure, which leave the last reported state unchanged.
            presenceManager.lastReported = isPresent
        }catch (e: CancellationException){
            // Rethrown so that cancelling the job still cancels the coroutine instead of being
            // reported as an error.
            throw e
        }catch (e: Exception){
           CameraErrorReporter.report(e)
        }
    }
}
