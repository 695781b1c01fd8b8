/*
 * Runs an endless cheer-flush loop for a CommentsViewModel: after a five-second wait it calls
 * sendPendingCheers every five seconds until its coroutine is cancelled.
 */
package movie.ui

import jp.co.oblato.fenleno.movie.CommentsViewModel
import kotlinx.coroutines.delay

class CommentPollingCoroutine(private val model: CommentsViewModel) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java caller launches. */
    constructor(model: CommentsViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(model)

    /**
     * The scope argument is ignored, so both entry points run the same loop.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // 5秒後開始
        delay(5_000L)
        while (true) {
            // 5秒ごとに処理する
            model.sendPendingCheers()
            delay(5_000L)
        }
    }
}
