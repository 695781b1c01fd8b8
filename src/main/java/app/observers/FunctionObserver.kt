/*
 * Adapts a Kotlin function into a lifecycle Observer that forwards each value to it. Equality and
 * hashing follow the wrapped function, so wrappers built around one function count as equal.
 */
package app.observers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    // Two observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // Any Observer that exposes its delegate through FunctionAdapter can match, not only this
        // class.
        if (other is Observer<*> && other is FunctionAdapter) return this.function == other.getFunctionDelegate()
        return false
    }

    override fun hashCode(): Int {
        // Hashing the function keeps hashCode consistent with equals.
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
