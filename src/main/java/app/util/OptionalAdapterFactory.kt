package app.util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Optional

/**
 * Converter factory that handles only Optional types: any other type yields null, while
 * Optional<T> gets T's converter from the registry, using the same annotations, wrapped in an
 * OptionalAdapter.
 */
object OptionalAdapterFactory : ConverterFactory() {
    override fun create(
            type: Type,
            annotations: Array<Annotation>,
            registry: ConverterRegistry
    ): Converter? {
        if (kotlin.jvm.internal.m_2.G(type) != Optional::class.java) return null

        // Type argument 0 is the element type, looked up in the registry next.
        val elementType = kotlin.jvm.internal.m_2.F(0, type as ParameterizedType)
        val elementAdapter = registry.converterFor(elementType, annotations)
        return OptionalAdapter(elementAdapter)
    }
}
