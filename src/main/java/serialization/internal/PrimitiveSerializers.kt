/*
 * Maps Kotlin classes to built-in serializers for primitives, their arrays, unsigned types, Unit
 * and Void, and provides a capitalize helper that changes only a string's first character, using
 * the root locale.
 */
package serialization.internal

import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

internal val serializersByClass: Map<KClass<*>, KSerializer<*>> =
    mapOf<KClass<*>, KSerializer<*>>(
        String::class to StringSerializer,
        Char::class to CharSerializer,
        CharArray::class to CharArraySerializer,
        Double::class to DoubleSerializer,
        DoubleArray::class to DoubleArraySerializer,
        Float::class to FloatSerializer,
        FloatArray::class to
                FloatArraySerializer,
        Long::class to LongSerializer,
        LongArray::class to LongArraySerializer,
        ULong::class to ULongSerializer,
        ULongArray::class to ULongArraySerializer,
        Int::class to IntSerializer,
        IntArray::class to IntArraySerializer,
        UInt::class to UIntSerializer,
        UIntArray::class to UIntArraySerializer,
        Short::class to ShortSerializer,
        ShortArray::class to ShortArraySerializer,
        UShort::class to UShortSerializer,
        UShortArray::class to UShortArraySerializer,
        Byte::class to ByteSerializer,
        ByteArray::class to ByteArraySerializer,
        UByte::class to UByteSerializer,
        UByteArray::class to UByteArraySerializer,
        Boolean::class to BooleanSerializer,
        BooleanArray::class to BooleanArraySerializer,
        Unit::class to UnitSerializer,
        Void::class to VoidSerializer,
        gh.a_2::class to th.t_2,
    )

internal fun capitalize(str: String): String {
    // An empty string is returned unchanged.
    if (str.isNotEmpty()) {
        val first = str[0]
        val isLowerCase = first.isLowerCase()

        val uppercaseFirst = if (isLowerCase) {
            var firstChar = first.toString().uppercase(Locale.ROOT)
            when {
                firstChar.length > 1 -> {
                    when (first) {
                        '\u0149' -> firstChar

                        else -> firstChar[0] + firstChar.substring(1).lowercase(Locale.ROOT)
                    }
                }

                else -> first.titlecaseChar().toString()
            }
        } else {
            // A first char that is not lowercase, such as a digit or capital, is kept.
            first.toString()
        }

        // The rest of str is appended unchanged, so "hello" becomes "Hello".
        return uppercaseFirst + str.substring(1)
    }
    return str
}
