package s4;

import java.lang.reflect.Method;
import java.util.Arrays;

/** The reflective method lookup of MultiPlatform. */
public final class MethodLookup {
    private MethodLookup() {
    }

    /** The named method of type or of a superclass, made accessible; throws if there is none. */
    public static Method findMethod(Class type, String name, Class[] parameterTypes) {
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
