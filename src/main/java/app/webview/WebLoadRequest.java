package app.webview;

import kotlin.jvm.internal.Intrinsics;

public final class WebLoadRequest {
    public final byte[] data;
    public final boolean enabled;
    public final String url;

    public WebLoadRequest(String url, boolean enabled, byte[] data, int mask) {
        Intrinsics.checkNotNullParameter(url, "url");
        // If mask has 2 set, enabled is forced to false. If mask has 4 set, data is forced to
        // null.
        boolean bool = (mask & 2) != 0 ? false : enabled;
        data = (mask & 4) != 0 ? null : data;
        this.url = url;
        this.enabled = bool;
        this.data = data;
    }
}
