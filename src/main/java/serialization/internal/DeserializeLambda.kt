/*
 * Decoding step run on demand: kind 0 decodes with the deserializer only when owner reports a
 * non-null value and yields null otherwise, while any other kind always decodes. Both paths cast
 * owner to vh.a_2.
 */
package serialization.internal

import kotlinx.serialization.DeserializationStrategy

internal class DeserializeLambda(
    private val owner: EditEventFormSection,
    private val deserializer: DeserializationStrategy<*>,
    private val payload: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Nullable value: decode only when a value is present
            if (owner.hasNonNullValue()) {
                t0.a_2.Q(owner as vh.a_2, deserializer)
            } else {
                null
            }
        }

        else -> t0.a_2.Q(owner as vh.a_2, deserializer)
    }
}
