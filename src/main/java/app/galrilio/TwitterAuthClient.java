/*
 * WebView client for a sign-in page. It clears the refresh spinner when a page finishes and
 * watches navigations for a URL carrying code and state query parameters. Depending on
 * useViewModel, it either returns those values as the activity result and finishes, or hands them
 * to the activity's view model in a coroutine.
 */
package app.galrilio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.text.StringsKt;

import app.coroutine.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.auth.TwitterWebViewActivity;
import jp.co.oblato.fenleno.auth.TwitterWebViewViewModel;
import jp.co.oblato.fenleno.data.entity.twitterauth.TwitterAuthCredentials;

public final class TwitterAuthClient extends WebViewClient {
    public final TwitterWebViewActivity activity;
    public final boolean useViewModel;

    public TwitterAuthClient(boolean z, TwitterWebViewActivity twitterWebViewActivity) {
        this.useViewModel = z;
        this.activity = twitterWebViewActivity;
    }

    public final void onPageFinished(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        SwipeRefreshLayout swipeRefreshLayout = this.activity.swipeRefreshLayout;
        // Clears the refreshing indicator after each finished page load. The layout must already
        // be set, or this throws.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
            throw null;
        }
    }

    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        Uri url = webResourceRequest.getUrl();
        String uri = url.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "uri.toString()");
        // Any URL containing "twitter.com" is loaded in this same WebView and reported as handled,
        // so such URLs are never checked for a code.
        if (StringsKt.contains(uri, "twitter.com", false)) {
            view.loadUrl(url.toString());
            return true;
        }
        String queryParameter = url.getQueryParameter("code");
        // Both code and state must be present. If either is missing, the method returns false and
        // the WebView loads the URL itself.
        if (queryParameter == null) {
            return false;
        }
        String queryParameter2 = url.getQueryParameter("state");
        if (queryParameter2 == null) {
            return false;
        }
        TwitterWebViewActivity twitterWebViewActivity = this.activity;
        if (!this.useViewModel) {
            Intent intent = new Intent();
            int i = TwitterWebViewActivity.$stable;
            String str = twitterWebViewActivity.getViewModel().callbackUrl;
            // A query of code=abc&state=xyz yields credentials ("abc", "xyz", callbackUrl) under
            // the TWITTER_AUTH_CREDENTIALS extra.
            intent.putExtra("TWITTER_AUTH_CREDENTIALS", new TwitterAuthCredentials(queryParameter, queryParameter2, str));
            twitterWebViewActivity.setResult(Activity.RESULT_OK, intent);
            twitterWebViewActivity.finish();
            return true;
        }
        int i2 = TwitterWebViewActivity.$stable;
        TwitterWebViewViewModel viewModel = twitterWebViewActivity.getViewModel();
        viewModel.getClass();
        // Runs completeGalriLio in the view model's scope, tying it to the view model's lifetime.
        // Failures go to ErrorHandler, which posts them to completeEvent.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new ErrorHandler(viewModel, 1), null, (scope, continuation) -> GalriLioCoroutineKt.completeGalriLio(viewModel, queryParameter, queryParameter2, (kotlin.coroutines.Continuation) continuation), 2);
        // Returning false lets the WebView keep loading the callback URL while the coroutine runs.
        return false;
    }
}
