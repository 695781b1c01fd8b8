package q1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

/** Obfuscated names of kotlinx.coroutines.flow operators; each hands over to the library. */
object j_2 {
    /** first */
    @JvmStatic
    suspend fun C(flow: Flow<Any?>): Any? = flow.first()

    /** stateIn */
    @JvmStatic
    fun U(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): StateFlow<Any?> =
        flow.stateIn(scope, started, initialValue)
}
