/*
 * Opens a URL through a chain of fallbacks. An empty URL does nothing. Otherwise a VIEW intent
 * limited to this app's own package is tried first; on ActivityNotFoundException, the in-app
 * WebViewActivity is used for one host and a Custom Tab for any other, with an error toast as the
 * last step. Each failure is reported to ErrorLogger before the next step runs.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.webview.WebViewActivity;

import ui.ErrorLogger;

public abstract class UrlOpener {
    public static void openUrl(Context context, String url, String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");

        Intent intent;

        if (url.length() == 0) {
            return;
        }

        try {
            intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            // setPackage keeps the intent inside this app, so the attempt fails over unless one of
            // the app's own activities handles the URL.
            intent.setPackage(context.getPackageName());
            if (title != null) {
                intent.putExtra("intent_title", title);
            }

            context.startActivity(intent);

            return;
        } catch (ActivityNotFoundException notFound) {
            ErrorLogger.reportOpenUrlFailure();

            if (Intrinsics.areEqual(Uri.parse(url).getHost(), "webview-host.example")) {

                intent = new Intent(context, WebViewActivity.class);
                // The web view takes EXTRA_URL and EXTRA_TITLE, not the intent_title extra used by
                // the first attempt.
                intent.putExtra("EXTRA_URL", url);
                if (title != null) {
                    String extraTitle = "EXTRA_TITLE";
                    intent.putExtra(extraTitle, title);
                }
                context.startActivity(intent);
            } else {
                try {
                    CustomTabsIntent.Builder ctIntentBuilder = new CustomTabsIntent.Builder().setShowTitle(true);
                    CustomTabsIntent tabIntent = ctIntentBuilder.build();
                    Uri uri = Uri.parse(url);
                    tabIntent.launchUrl(context, uri);
                } catch (ActivityNotFoundException customTabsNotFound) {
                    ErrorLogger.reportCustomTabFailure();
                    AndroidExtensionsKt.showToastRes(R.string.error_open_url, context);
                }
            }
        }
    }
}
