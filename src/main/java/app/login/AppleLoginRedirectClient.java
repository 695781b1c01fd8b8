/*
 * Handles navigation inside the Apple sign-in web view. A URL that mentions appleid.apple.com is
 * reloaded in the same view. Any other URL has its fragment parsed into key/value pairs. When
 * those pairs hold an id_token and a state equal to redirectState, the token goes back to the
 * calling screen as a RESULT_OK result and the activity finishes. Every other URL is left to the
 * WebView's default loading, and each finished page turns off the activity's refresh spinner.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.settings.Checks;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import jp.co.oblato.fenleno.auth.login.AppleLoginWebViewActivity;

public final class AppleLoginRedirectClient extends WebViewClient {
    public final String redirectState;
    public final AppleLoginWebViewActivity activity;

    public AppleLoginRedirectClient(String redirectState, AppleLoginWebViewActivity activity) {
        super();
        this.redirectState = redirectState;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        SwipeRefreshLayout swipeRefreshLayout = activity.swipeRefreshLayout;
        // The activity's swipeRefreshLayout must be set before the first page finishes, or this
        // throws before setRefreshing is reached.
        if (swipeRefreshLayout == null)
            Checks.throwUninitializedPropertyAccessException("swipeRefreshLayout");
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();

        // This is a case-sensitive substring test on the whole URL, so a match inside a query
        // string also counts. Returning true keeps the WebView from loading the URL a second time.
        if (StringsKt.contains(uri.toString(), "appleid.apple.com", false)) {
            view.loadUrl(uri.toString());
            return true;
        }

        String fragment = uri.getFragment();

        if (fragment == null) return false;

        // The redirect carries its result as "key=value" pairs joined by '&' in the URL fragment
        Iterable keyValueParts = StringsKt.split(fragment, new String[]{"&"}, false, 0);
        ArrayList<List> pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keyValueParts, 10));
        for (String part : (Iterable<String>) keyValueParts) {
            // A limit of 0 splits on every '=', so "a=b=c" gives three pieces and only the first
            // two are used below.
            pairs.add(StringsKt.split(part, new String[]{"="}, false, 0));
        }

        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(pairs, 10));
        LinkedHashMap parameters = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (List pair : pairs) {
            // Pieces without '=' are dropped, and a repeated key keeps its last value.
            if (pair.size() < 2) continue;
            parameters.put(pair.get(0), pair.get(1));
        }

        String state = (String) parameters.get("state");
        if (state == null) return false;

        String idToken = (String) parameters.get("id_token");
        if (idToken == null) return false;

        if (Checks.areEqual(state, redirectState)) {
            Intent intent = new Intent();
            intent.putExtra("RESULT_ID_TOKEN", idToken);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return true;
        }

        return false;
    }
}
