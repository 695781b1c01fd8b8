/*
 * Serves as the JSON writer's fallback: JsonEncoderConfig's default instance has type 0, so any
 * class with no registered encoder ends here and fails with its canonical name.
 */
package app.json;

import com.google.firebase.encoders.EncodingException;

import encoding.DataEncoder;
import encoding.ValueWriter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import protobuf.MapEntryFields;

// type 1 пишет Map.Entry как поля key/value, остальные типы сообщают об отсутствии кодировщика
public final class MapEntryEncoder implements DataEncoder {
    public final int type;

    @Override
    public final void encode(Object object, Object writer) throws IOException {
        switch (type) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            case 1:
                // Key and value both go through writeObjectField, so each is encoded by the rules
                // for its own type, nested maps included.
                Map.Entry entry = (Map.Entry) object;
                ValueWriter valueWriter = (ValueWriter) writer;
                Charset charset = MapEntryFields.CHARSET;
                valueWriter.writeObjectField(MapEntryFields.KEY_DESCRIPTOR, entry.getKey());
                valueWriter.writeObjectField(MapEntryFields.VALUE_DESCRIPTOR, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
        }
    }

    public MapEntryEncoder(int type) {
        this.type = type;
    }
}
