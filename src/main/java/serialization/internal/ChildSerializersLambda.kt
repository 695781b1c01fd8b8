/*
 * One lambda class serves three lazy computations for a PluginGeneratedSerialDescriptor, chosen by
 * kind: 0 passes the owner's lazyDescriptors array on, 1 returns the generated serializer's child
 * serializers or a fallback when no generated serializer exists, and any other kind maps the
 * type-parameter serializers to their descriptors.
 */
package serialization.internal

import kotlinx.serialization.descriptors.SerialDescriptor

internal class ChildSerializersLambda(
    private val owner: PluginGeneratedSerialDescriptor,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // descriptors
                t0.a_2.Z(owner, owner.lazyDescriptors.value as Array<SerialDescriptor>)
            }

            1 -> {
                // childSerializers
                owner.generatedSerializer?.childSerializers() ?: com.google.android.play.core.splitinstall.s_2.f
            }

            else -> {
                // typeParameterDescriptors
                com.google.android.play.core.appupdate.c.c(
                    owner.generatedSerializer?.typeParametersSerializers()?.map { it.descriptor }
                )
            }
        }
    }
}
