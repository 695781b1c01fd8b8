/*
 * Writes typed values under a FieldDescriptor. Each add method returns a ValueWriter, so calls can
 * be chained, and each may throw IOException.
 */
package encoding;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter addLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

    ValueWriter addInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

    ValueWriter addBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException;

    ValueWriter addObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException;
}
