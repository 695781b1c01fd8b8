/*
 * WebView callbacks in two modes chosen by kind, with owner typed to match. In kind 0 owner is a
 * MutableState that follows page loading: LOADING on start, SUCCESS on finish, FAILED on an HTTP
 * error. For other kinds owner is a WebViewActivity: finishing a page records its URL, may set the
 * title and stops the refresh spinner. Only kind 1 takes over navigation. It sends a link to an
 * activity of this app when one matches, or opens an app chooser for intent: links and certain
 * share links, and otherwise leaves the load to the WebView.
 */
package agreeterms.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.webview.WebViewActivity;
import jp.co.oblato.fenleno.data.entity.LoadState;

import ui.AppLog;
import ui.CameraErrorReporter;

public final class WebViewHandler extends WebViewClient {

    /**
     * 0 selects the load-state mode; other values select the activity mode, with kind 1 also
     * steering navigation.
     */
    public final int kind;
    /**
     * A MutableState when kind is 0 and a WebViewActivity otherwise; a mismatch throws
     * ClassCastException on the first callback.
     */
    public final Object owner;

    @Override
    public final void onPageFinished(WebView view, String str) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                // The state changes to SUCCESS only after the base callback has run.
                super.onPageFinished(view, str);
                ((MutableState) this.owner).setValue(LoadState.SUCCESS);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                WebViewActivity webViewActivity = (WebViewActivity) this.owner;
                // Kept so shouldOverrideUrlLoading can tell whether any page has finished yet.
                webViewActivity.currentUrl = str;
                // The page title is used only when the activity has no title of its own.
                if (webViewActivity.title == null) {
                    WebView webView2 = webViewActivity.webView;
                    if (webView2 != null) {
                        webViewActivity.setTitle(webView2.getTitle());
                    } else {
                        // Reached when the activity's webView was never assigned; the throw makes
                        // this an error rather than a silent skip.
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                }
                SwipeRefreshLayout swipeRefreshLayout = webViewActivity.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    // Ends the pull-to-refresh spinner once the page is done.
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
                    throw null;
                }
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // Only kind 0 records LOADING; other kinds just run the base behaviour.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "view");
                super.onPageStarted(webView, str, bitmap);
                ((MutableState) this.owner).setValue(LoadState.LOADING);
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        // Kind 0 treats any HTTP error response as a failed load, including one for a subresource.
        switch (this.kind) {
            case 0:
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                ((MutableState) this.owner).setValue(LoadState.FAILED);
                return;
            default:
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                WebViewActivity webViewActivity = (WebViewActivity) this.owner;
                Uri url = webResourceRequest.getUrl();
                Intrinsics.checkNotNullExpressionValue(url, "request.url");
                webViewActivity.getClass();
                Intent intent = new Intent("android.intent.action.VIEW", url);
                // Only activities that accept the default category
                // count.
                List<ResolveInfo> queryIntentActivities = webViewActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "packageManager.queryInte…nager.MATCH_DEFAULT_ONLY)");
                Iterator<ResolveInfo> it = queryIntentActivities.iterator();
                boolean z = false;
                while (true) {
                    if (it.hasNext()) {
                        ResolveInfo next = it.next();
                        // Only a matching activity from this app's own package is accepted, and
                        // the explicit component makes that activity open the link.
                        if (Intrinsics.areEqual(next.activityInfo.packageName, webViewActivity.getPackageName())) {
                            intent.setComponent(new ComponentName(next.activityInfo.packageName, next.activityInfo.name));
                            webViewActivity.startActivity(intent);
                            // When no page has finished loading yet, the activity closes after
                            // handing the link off.
                            if (webViewActivity.currentUrl == null) {
                                webViewActivity.finish();
                            }
                            z = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!z) {
                    Uri url2 = webResourceRequest.getUrl();
                    Intrinsics.checkNotNullExpressionValue(url2, "request.url");
                    z = false;
                    if (Intrinsics.areEqual(url2.getScheme(), "intent")) {
                        z = true;
                    } else {
                        String uri = url2.toString();
                        Intrinsics.checkNotNullExpressionValue(uri, "uri.toString()");
                        // The substring match is case-sensitive and can match anywhere in the URL.
                        if (StringsKt.contains(uri, "http://line.me", false)) {
                            z = true;
                        } else {
                            String uri2 = url2.toString();
                            Intrinsics.checkNotNullExpressionValue(uri2, "uri.toString()");
                            if (StringsKt.contains(uri2, "https://twitter.com/share?", false)) {
                                z = true;
                            }
                        }
                    }
                    if (z) {
                        // Only counts as handled once a chooser was actually started
                        z = false;
                        try {
                            // The intent: form is parsed into a
                            // full Intent.
                            Intent parseUri = Intent.parseUri(url2.toString(), Intent.URI_INTENT_SCHEME);
                            Intrinsics.checkNotNullExpressionValue(parseUri, "parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)");
                            // Requiring BROWSABLE and clearing the component and selector means
                            // the parsed intent can reach only activities that accept browsable
                            // links, not a target named inside the URL.
                            parseUri.addCategory("android.intent.category.BROWSABLE");
                            parseUri.setComponent(null);
                            parseUri.setSelector(null);
                            // 65536 is the value of PackageManager.MATCH_DEFAULT_ONLY.
                            List<ResolveInfo> queryIntentActivities2 = webViewActivity.getPackageManager().queryIntentActivities(parseUri, 65536);
                            Intrinsics.checkNotNullExpressionValue(queryIntentActivities2, "packageManager.queryInte…nager.MATCH_DEFAULT_ONLY)");
                            if (!queryIntentActivities2.isEmpty()) {
                                // Builds one copy per resolving package. The first becomes the
                                // chooser's target and the rest are added as initial intents; with
                                // three matching apps, the chooser lists all three.
                                ArrayList arrayList = new ArrayList();
                                for (ResolveInfo resolveInfo : queryIntentActivities2) {
                                    Intent intent2 = new Intent(parseUri);
                                    intent2.setPackage(resolveInfo.activityInfo.packageName);
                                    arrayList.add(intent2);
                                }
                                Intent intent3 = (Intent) arrayList.remove(0);
                                Intent createChooser = Intent.createChooser(intent3, webViewActivity.getString(R.string.action_choose_app));
                                createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) arrayList.toArray(new Intent[0]));
                                webViewActivity.startActivity(createChooser);
                                z = true;
                            }
                        } catch (URISyntaxException e) {
                            AppLog.INSTANCE.getClass();
                            CameraErrorReporter.report();
                        }
                    }
                    // true when a chooser was started, false to let the WebView load the URL.
                    return z;
                }
                // true because this app's own activity has taken the link.
                return true;
            default:
                // Modes other than 1 keep the WebView's default navigation.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    public WebViewHandler(Object obj, int i) {
        super();
        this.kind = i;
        this.owner = obj;
    }
}
