package app.live2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to a callback and compares equal by that callback.
 */
class ObserverAdapter(
  private val callback: (Any?) -> Unit,
  val kind: Int,
) : Observer<Any?>, FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> = callback

  /**
   * Equality goes by the wrapped callback, so a new adapter around the same callback matches an
   * existing one.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter &&
            callback == other.getFunctionDelegate()
  }

  /**
   * Hashes the callback to stay consistent with equals.
   */
  override fun hashCode(): Int = callback.hashCode()

  override fun onChanged(t: Any?) {
    callback(t)
  }
}
