/*
 * Wraps a Boolean-returning lambda as the navigation library's navigate-up listener. It also
 * implements FunctionAdapter, so equality and hashing follow the wrapped function rather than the
 * adapter instance.
 */
package app.accountsettings

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

class NavigateUpAdapter(val function: () -> Boolean, val arity: Int) :
    AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Adapters wrapping the same function compare equal
    override fun equals(other: Any?): Boolean {
        // The other object need not be this class; any listener that is also a FunctionAdapter
        // with an equal delegate matches.
        return other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter
                && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        // Hashing the delegate keeps equal adapters on equal hash codes, as equals requires.
        return function.hashCode()
    }

    override fun onNavigateUp(): Boolean {
        return function.invoke() as Boolean
    }
}
