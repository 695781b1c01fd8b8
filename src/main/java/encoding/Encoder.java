/*
 * Single-method contract: encode takes two Object arguments and may fail with IOException.
 */
package encoding;

import java.io.IOException;

public interface Encoder {
    public void encode(Object spec, Object encoding) throws IOException;
}
