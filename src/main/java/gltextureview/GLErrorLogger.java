package gltextureview;

import android.util.Log;

import java.io.Writer;

/**
 * Writer that GLDebugHelper reports GL errors and calls to; each finished line goes to the log
 * under the GLTextureView tag. kind is kept as the caller gives it; every kind logs alike.
 */
public final class GLErrorLogger extends Writer {
    public final int kind;
    private final StringBuilder builder = new StringBuilder();

    public GLErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void write(char[] buf, int offset, int count) {
        for (int i = 0; i < count; i++) {
            char c = buf[offset + i];
            if (c == '\n') {
                flushBuilder();
            } else {
                builder.append(c);
            }
        }
    }

    @Override
    public void flush() {
        flushBuilder();
    }

    @Override
    public void close() {
        flushBuilder();
    }

    private void flushBuilder() {
        if (builder.length() > 0) {
            Log.v("GLTextureView", builder.toString());
            builder.delete(0, builder.length());
        }
    }
}
