package s4;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.Arrays;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.math.MathKt;

/** Obfuscated names of standard-library calls, plus the reflective method lookup of MultiPlatform. */
public final class e_2 {
    private e_2() {
    }

    /** createFailure: the value a Continuation is resumed with to throw exception. */
    public static Object q(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** throwOnFailure: rethrows the exception a coroutine was resumed with. */
    public static void X(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** closeFinally */
    public static void f(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** coerceIn */
    public static float h(float value, float minimumValue, float maximumValue) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /** roundToInt */
    public static int Q(float value) {
        return MathKt.roundToInt(value);
    }

    /** The named method of type or of a superclass, made accessible; throws if there is none. */
    public static Method h0(Class type, String name, Class[] parameterTypes) {
        for (Class c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalStateException(new NoSuchMethodException("Method " + name + " with parameters " + Arrays.asList(parameterTypes) + " not found in " + type));
    }
}
