/*
 * Resamples integer values defined at sorted float keys onto a new set of keys and returns a new
 * interpolator.
 */
package interpolation

class ValueInterpolator(
    val keys: FloatArray,
    val values: IntArray,
) {
    fun interpolate(targetKeys: FloatArray): ValueInterpolator {
        val result = IntArray(targetKeys.size)
        targetKeys.forEachIndexed { i, key ->
            val index = keys.binarySearch(key)
            result[i] = when {
                index >= 0 -> values[index]
                else -> when (val insertPoint = -index - 1) {
                    // Targets outside the key range take the nearest end value rather than
                    // extrapolating; comparing with values.size relies on keys and values having
                    // equal length.
                    0 -> values[0]
                    values.size -> values[values.lastIndex]
                    else -> {
                        // Blend the values of the two keys around the target key
                        val fraction =
                            (key - keys[insertPoint - 1]) / (keys[insertPoint] - keys[insertPoint - 1])
                        kotlin.jvm.internal.m_2.B(fraction, values[insertPoint - 1], values[insertPoint])
                    }
                }
            }
        }
        return ValueInterpolator(targetKeys, result)
    }
}
