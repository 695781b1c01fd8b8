/*
 * Adapts a one-argument function into a LiveData Observer. Equality and hashing follow the wrapped
 * function, so a second wrapper around the same function can be matched when removing an observer.
 */
package app.artist2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(@JvmField val function: Function1<*, *>, @JvmField val friction: Int) : Observer<Any?>, FunctionAdapter {
    override fun equals(that_ : Any?): Boolean {
        if (that_ is Observer<*> && that_ is FunctionAdapter) {
            // Compares only wrapped functions; friction plays no part.
            return this.function == that_.getFunctionDelegate()
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        // Each wrapped callback takes the observed value's type.
        @Suppress("UNCHECKED_CAST")
        (function as (Any?) -> Any?).invoke(t)
    }
}
