package app.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The first value of a stored flag's flow (an IndexedFlow of a boolean preference). */
suspend fun Flow<*>.firstValue(): Boolean = first() as Boolean
