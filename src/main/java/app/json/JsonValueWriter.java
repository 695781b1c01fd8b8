/*
 * Writes Java values as JSON through Android's JsonWriter, choosing the form by type. writeValue
 * is the recursive core: it handles null, numbers, arrays, collections and maps itself, then looks
 * the class up among object encoders, value encoders and enums, and finally tries the fallback
 * encoder. Encoders call back into the field and value methods here, so nested objects recurse
 * through writeObjectField and writeNamedValue. Chained methods return this, and checkActive
 * guards many writes against use once the active flag is false.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import encoding.DataEncoder;
import encoding.FieldDescriptor;
import encoding.PrimitiveValueWriter;
import encoding.StructEncoder;
import encoding.ValueWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ValueWriter, PrimitiveValueWriter {
    public final JsonWriter writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final DataEncoder fallbackEncoder;
    /**
     * When true, writeNamedValue drops a null field entirely, name included.
     */
    public final boolean ignoreNullValues;
    /**
     * Starts true, and checkActive throws IllegalStateException once it is false.
     */
    public boolean active = true;

    public JsonValueWriter(Writer oWriter, HashMap objEncs, HashMap valEncs, MapEntryEncoder dataEncoder, boolean b) {
        writer = new JsonWriter(oWriter);
        objectEncoders = objEncs;
        valueEncoders = valEncs;
        fallbackEncoder = dataEncoder;
        ignoreNullValues = b;
    }

    @Override
    public final ValueWriter writeLongField(FieldDescriptor fieldDescriptor, long l) throws IOException {
        checkActive();
        writer.name(fieldDescriptor.name);
        checkActive();
        writer.value(l);
        return this;
    }

    @Override
    public final ValueWriter writeIntField(FieldDescriptor fieldDescriptor, int i) throws IOException {
        checkActive();
        writer.name(fieldDescriptor.name);
        checkActive();
        writer.value(i);
        return this;
    }

    @Override
    public final ValueWriter writeBooleanField(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        checkActive();
        writer.name(fieldDescriptor.name);
        checkActive();
        writer.value(z);
        return this;
    }

    @Override
    public final PrimitiveValueWriter writeStringValue(String str) throws IOException {
        checkActive();
        writer.value(str);
        return this;
    }

    @Override
    public final PrimitiveValueWriter writeBooleanValue(boolean z) throws IOException {
        checkActive();
        writer.value(z);
        return this;
    }

    @Override
    public final ValueWriter writeObjectField(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        return writeNamedValue(obj, fieldDescriptor.name);
    }

    public final JsonValueWriter writeValue(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return this;
        }

        // Checked before any encoder lookup, so boxed numbers always go out as JSON numbers.
        if (value instanceof Number) {
            writer.value((Number) value);
            return this;
        }

        if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                checkActive();
                // Flag 2 is Base64.NO_WRAP, so there are no line breaks; a byte array becomes one
                // JSON string, not an array.
                String encodedBytes = Base64.encodeToString(bytes, 2);
                writer.value(encodedBytes);
                return this;
            } else {
                writer.beginArray();
                if (value instanceof int[]) {
                    int[] iArr = (int[]) value;
                    int fieldsArraySize = iArr.length;
                    int i2 = 0;
                    while (i2 < fieldsArraySize) {
                        int cursor = iArr[i2];
                        writer.value(cursor);
                        i2++;
                    }
                } else if (value instanceof long[]) {
                    long[] jArr = (long[]) value;
                    int fieldsArraySize = jArr.length;

                    int i2 = 0;
                    while (i2 < fieldsArraySize) {
                        long cursor = jArr[i2];

                        checkActive();
                        writer.value(cursor);
                        i2++;
                    }
                } else if (value instanceof double[]) {
                    double[] dArr = (double[]) value;

                    int fieldsArraySize = dArr.length;
                    int i2 = 0;
                    while (i2 < fieldsArraySize) {
                        double cursor = dArr[i2];

                        writer.value(cursor);
                        i2++;
                    }
                } else if (value instanceof boolean[]) {
                    boolean[] zArr = (boolean[]) value;
                    int fieldsArraySize = zArr.length;
                    int i2 = 0;
                    while (i2 < fieldsArraySize) {
                        boolean cursor = zArr[i2];

                        writer.value(cursor);
                        i2++;
                    }
                } else if (value instanceof Number[]) {
                    Number[] numberArr = (Number[]) value;

                    int fieldsArraySize = numberArr.length;
                    int i2 = 0;
                    while (i2 < fieldsArraySize) {
                        Number cursor = numberArr[i2];
                        writeValue(cursor);
                        i2++;
                    }
                } else {
                    Object[] objArr = (Object[]) value;

                    int fieldsArraySize = objArr.length;
                    int i2 = 0;
                    while (i2 < fieldsArraySize) {
                        Object cursor = objArr[i2];

                        writeValue(cursor);
                        i2++;
                    }
                }
                writer.endArray();
                return this;
            }
        }
        // A collection becomes a JSON array in iteration order.
        if (value instanceof Collection) {
            Collection<Object> collection = (Collection) value;

            writer.beginArray();

            Iterator it = collection.iterator();
            while (it.hasNext()) {
                Object next = it.next();

                writeValue(next);
            }
            writer.endArray();
            return this;
        }

        // Maps are matched before the encoder lookup, so an encoder registered for a Map class is
        // never reached.
        if (value instanceof Map) {
            Map map = (Map) value;
            writer.beginObject();

            Set entries = map.entrySet();
            Iterator it2 = entries.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();

                Map.Entry entry = (Map.Entry) next2;
                Object key = entry.getKey();
                try {
                    // Keys must be Strings; an Integer key such as 5 fails this cast and is
                    // rethrown as an EncodingException naming the key and its type.
                    String tmpStr = (String) key;
                    Object value2 = entry.getValue();
                    writeNamedValue(value2, tmpStr);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass()), e);
                }
            }
            writer.endObject();
            return this;
        }

        // The lookup uses the exact runtime class, so a subclass does not match the encoder of its
        // superclass.
        Object objEnc = objectEncoders.get(value.getClass());
        DataEncoder objEncoder = (DataEncoder) objEnc;
        if (objEncoder != null) {
            // Object encoders write only fields, so the braces around their output are opened and
            // closed here.
            writer.beginObject();
            objEncoder.encode(value, this);
            writer.endObject();
            return this;
        }

        Object objVal = valueEncoders.get(value.getClass());
        StructEncoder valEncoder = (StructEncoder) objVal;
        if (valEncoder != null) {
            // Value encoders write a bare value with no braces, as the String and Boolean ones do.
            valEncoder.encode(value, this);
            return this;
        } else if (value instanceof Enum) {
            // An enum with no registered encoder is written as its constant's name.
            String name = ((Enum) value).name();
            checkActive();
            writer.value(name);
            return this;
        } else {
            // Last resort, also wrapped in braces; the default fallback throws an
            // EncodingException naming the class.
            writer.beginObject();
            fallbackEncoder.encode(value, this);
            writer.endObject();
            return this;
        }
    }

    public final JsonValueWriter writeNamedValue(Object obj, String name) throws IOException {
        // Example: a null field "tag" is written as "tag": null when ignoreNullValues is false,
        // and nothing at all is written for it when it is true.
        if (!ignoreNullValues) {
            checkActive();
            writer.name(name);
            if (obj != null) {
                return writeValue(obj);
            } else {
                writer.nullValue();
                return this;
            }
        }
        if (obj == null) {
            return this;
        }
        checkActive();
        writer.name(name);
        return writeValue(obj);
    }

    public final void checkActive() {
        if (!active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
