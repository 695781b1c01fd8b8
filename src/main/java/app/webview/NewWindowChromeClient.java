package app.webview;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.core.ui.webview.WebViewActivity;

public final class NewWindowChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public NewWindowChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    // Hands the URL of the requested window to the view model instead of opening a new window.
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The hit-test extra is the link URL under the touch. Without one, nothing is loaded.
        String url = view.getHitTestResult().getExtra();
        if (url == null) {
            return false;
        }
        this.activity.getViewModel().loadUrl(url, true);
        // Returning false tells WebView that no window was created, so resultMsg is never sent.
        return false;
    }
}
