package app.webview;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewUiState {
    public final Throwable error;
    public final WebLoadRequest loadEvent;

    public WebViewUiState(WebLoadRequest loadEvent, Throwable th) {
        this.loadEvent = loadEvent;
        this.error = th;
    }

    /**
     * If bit 1 of i10 is set, the current loadEvent is kept; if bit 2 is set, the current error is
     * kept. Otherwise the argument is used, even when it is null.
     */
    public static WebViewUiState copy(WebViewUiState state, WebLoadRequest loadEvent, Throwable error, int i10) {
        if ((i10 & 1) != 0) {
            loadEvent = state.loadEvent;
        }
        if ((i10 & 2) != 0) {
            error = state.error;
        }
        return new WebViewUiState(loadEvent, error);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewUiState)) {
            return false;
        }
        WebViewUiState webViewUiState = (WebViewUiState) obj;
        if (!Intrinsics.areEqual(this.loadEvent, webViewUiState.loadEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, webViewUiState.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        WebLoadRequest webLoadRequest = this.loadEvent;

        // A null field contributes 0, so a state with both fields null hashes to 0 * 31 + 0 = 0.
        int hashCode = (webLoadRequest == null ? 0 : webLoadRequest.hashCode()) * 31;
        Throwable th = this.error;
        return hashCode + (th != null ? th.hashCode() : 0);
    }

    public final String toString() {
        return "WebViewUiState(loadEvent=" + this.loadEvent + ", error=" + this.error + ")";
    }
}
