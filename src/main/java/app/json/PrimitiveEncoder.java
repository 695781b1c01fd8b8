/*
 * Value encoder that writes a bare string for type 0 and a bare boolean for any other type,
 * calling PrimitiveValueWriter directly with no field name.
 */
package app.json;

import java.io.IOException;

import encoding.PrimitiveValueWriter;
import encoding.StructEncoder;

public final class PrimitiveEncoder implements StructEncoder {
    public final int type;

    @Override
    public final void encode(Object obj, Object writer) throws IOException {
        switch (type) {
            case 0:
                String v = (String) obj;
                ((PrimitiveValueWriter) writer).writeStringValue(v);
                return;
            default:
                // Unboxing a null Boolean here would throw NullPointerException.
                Boolean b = (Boolean) obj;
                ((PrimitiveValueWriter) writer).writeBooleanValue(b);
                return;
        }
    }

    public PrimitiveEncoder(int type) {
        this.type = type;
    }
}
