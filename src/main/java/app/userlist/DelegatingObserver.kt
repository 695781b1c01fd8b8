/*
 * Wraps a Kotlin function as a LiveData Observer and passes each emitted value straight to that
 * function.
 */
package app.userlist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DelegatingObserver<T>(
    private val delegate: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        delegate(value)
    }

    override fun getFunctionDelegate(): Function<*> = delegate

    /**
     * Equality and hash follow the wrapped function, so two wrappers around one function compare
     * equal.
     */
    override fun equals(other: Any?) = other is Observer<*> &&
        other is FunctionAdapter &&
        delegate == other.getFunctionDelegate()

    override fun hashCode() = delegate.hashCode()
}
