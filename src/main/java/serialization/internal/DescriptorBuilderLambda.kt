/*
 * Fills a two-element class descriptor from two serializers, choosing element names by kind: 0
 * gives key and value, any other kind gives first and second. In both cases keySerializer's
 * descriptor is the first element and valueSerializer's the second.
 */
package serialization.internal

import app.base2.ClassSerialDescriptorBuilder
import kotlinx.serialization.KSerializer

internal class DescriptorBuilderLambda(
    private val keySerializer: KSerializer<*>,
    private val valueSerializer: KSerializer<*>,
    private val kind: Int,
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            0 -> {
                // Map entry serializer
                with(builder) {
                    element("key", keySerializer.descriptor)
                    element("value", valueSerializer.descriptor)
                }
            }

            else -> {
                // Pair serializer
                with(builder) {
                    // For pairs, keySerializer and valueSerializer stand for the first and second
                    // components.
                    element("first", keySerializer.descriptor)
                    element("second", valueSerializer.descriptor)
                }
            }
        }
    }
}
