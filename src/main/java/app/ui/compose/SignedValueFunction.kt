/*
 * Ignores its input and returns value or -value: mode 0 negates unless negate is set, while other
 * modes negate only when it is.
 */
package app.ui.compose

internal class SignedValueFunction(
  private val negate: Boolean,
  private val value: Int,
  private val mode: Int,
) : Function1<Int, Int> {

  override fun invoke(input: Int): Int {
    return when (mode) {
      0 -> if (!negate) -value else value
      else -> if (negate) -value else value
    }
  }

}
