/*
 * Base type for share payloads: each subtype supplies the share text, built from resources through
 * a Context, and the URL being shared.
 */
package app.menu;

import android.content.Context;

public abstract class ShareContent {

    public abstract String formatShareText(Context context);

    public abstract String getShareUrl();
}
