/*
 * Scroll listener that lets swipe-to-refresh start only while a web view is scrolled to its top.
 * kind picks the type the stored activity is cast to: 0 for TwitterWebViewActivity, 1 for
 * AppleLoginWebViewActivity, and any other value for WebViewActivity. Each branch then applies the
 * same rule to that activity's swipeRefreshLayout and webView.
 */
package app.galrilio;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.auth.TwitterWebViewActivity;
import jp.co.oblato.fenleno.auth.login.AppleLoginWebViewActivity;
import jp.co.oblato.fenleno.core.ui.webview.WebViewActivity;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * Must be an instance of the class that kind selects, or the cast in onScrollChanged throws
     * ClassCastException on the first scroll.
     */
    public final AppCompatActivity activity;
    public final int kind;

    public final void onScrollChanged() {
        boolean z = true;
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.kind) {
            case 0:
                TwitterWebViewActivity twitterActivity = (TwitterWebViewActivity) appCompatActivity;
                int flag = TwitterWebViewActivity.$stable;
                Intrinsics.checkNotNullParameter(twitterActivity, "this$0");
                SwipeRefreshLayout swipeRefreshLayout = twitterActivity.swipeRefreshLayout;
                // Both views are late-initialised, so a scroll before they are set throws
                // UninitializedPropertyAccessException naming the missing property.
                if (swipeRefreshLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
                    throw null;
                }
                View view = twitterActivity.webView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                // Enabled only at scrollY 0. At the top, the pull gesture can refresh; at scrollY
                // 240, refresh is disabled.
                swipeRefreshLayout.setEnabled(view.getScrollY() != 0 ? false : z);
                return;
            case 1:
                AppleLoginWebViewActivity appleActivity = (AppleLoginWebViewActivity) appCompatActivity;
                int flag2 = AppleLoginWebViewActivity.$stable;
                Intrinsics.checkNotNullParameter(appleActivity, "this$0");
                SwipeRefreshLayout swipeRefreshLayout2 = appleActivity.swipeRefreshLayout;
                if (swipeRefreshLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
                    throw null;
                }
                View view2 = appleActivity.webView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                swipeRefreshLayout2.setEnabled(view2.getScrollY() != 0 ? false : z);
                return;
            default:
                // Any kind other than 0 or 1 lands here, so an unexpected kind is treated as a
                // WebViewActivity.
                WebViewActivity webViewActivity = (WebViewActivity) appCompatActivity;
                int flag3 = WebViewActivity.$stable;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                SwipeRefreshLayout swipeRefreshLayout3 = webViewActivity.swipeRefreshLayout;
                if (swipeRefreshLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
                    throw null;
                }
                View view3 = webViewActivity.webView;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                swipeRefreshLayout3.setEnabled(view3.getScrollY() != 0 ? false : z);
                return;
        }
    }

    public ScrollListener(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }
}
