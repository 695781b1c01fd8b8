/*
 * Registry of encoders for the JSON writer, split into object encoders, whose output is wrapped in
 * a JSON object, and value encoders, which write a bare value. String, Boolean and Date start as
 * value encoders, and create adds an object encoder and returns this for chaining.
 */
package app.json;

import app.factory.ViewModelFactory;

import encoding.DataEncoder;

import java.util.Date;
import java.util.HashMap;

public final class JsonEncoderConfig implements ViewModelFactory {
    public static final MapEntryEncoder DEFAULT_ENCODER = new MapEntryEncoder(0);
    public static final PrimitiveEncoder STRING_ENCODER = new PrimitiveEncoder(0);
    public static final PrimitiveEncoder BOOLEAN_ENCODER = new PrimitiveEncoder(1);
    public static final DateEncoder DATE_ENCODER = new DateEncoder();

    public final HashMap objectEncoders = new HashMap<>();
    public final HashMap valueEncoders = new HashMap<>();
    /**
     * DEFAULT_ENCODER throws an EncodingException naming the class, so a class with no encoder
     * fails instead of being written.
     */
    public final MapEntryEncoder fallbackEncoder;
    public boolean ignoreNullValues = false;

    public JsonEncoderConfig() {
        fallbackEncoder = DEFAULT_ENCODER;

        valueEncoders.put(String.class, STRING_ENCODER);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, DATE_ENCODER);
        objectEncoders.remove(Date.class);
    }

    @Override
    public final ViewModelFactory create(Class cls, DataEncoder encoder) {
        // Each put is paired with a remove from the other map, so a class sits in only one map and
        // the latest registration wins.
        objectEncoders.put(cls, encoder);
        valueEncoders.remove(cls);
        return this;
    }
}
