package coroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] in this scope with [onError] as its exception handler. The block's network and
 * file calls suspend on their own dispatchers, so the block itself may touch LiveData values.
 */
fun CoroutineScope.launchOnIO(
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(CoroutineExceptionHandler { _, error -> onError(error) }, block = block)
