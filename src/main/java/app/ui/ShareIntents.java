/*
 * Builds the text shared for a movie and sends it to Facebook or Twitter, preferring the installed
 * app and otherwise falling back to a web share URL or the Play Store listing. buildMovieShareText
 * flattens a MovieDetail into plain values for buildShareMessage, which picks one of five string
 * templates and appends optional tags and the URL. The share methods consult isAppInstalled, then
 * either start an explicit ACTION_SEND intent or hand a URL to UrlOpener.openUrl. Every method is
 * static.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import app.image.NavConfigLambda;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import ui.ErrorLogger;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.MovieDetail;

public final class ShareIntents {
    public static final ShareIntents INSTANCE = new ShareIntents();

    public static String buildMovieShareText(Context $this$buildMovieShareText, MovieDetail movie, String url, boolean asResourceId) {
        Intrinsics.checkNotNullParameter($this$buildMovieShareText, "<this>");
        Intrinsics.checkNotNullParameter(movie, "movie");
        Intrinsics.checkNotNullParameter(url, "url");
        return buildShareMessage($this$buildMovieShareText, movie.isClippedLorneMexWithoutSong(), movie.getOwner().isMe(), movie.getOwner().getUsername(), movie.getTitle(), movie.getSong().getTitle(), movie.getSong().getArtist().getName(), url, asResourceId);
    }

    /**
     * Template order: a clipped archive wins, then an empty artist name selects a without-artist
     * template, then ownership decides. Example: not clipped, artistName "" and isOwn false gives
     * format_share_movie_without_artist_name filled with songTitle and username; title is used
     * only by the clipped template.
     */
    public static String buildShareMessage(Context $this$buildShareMessage, boolean isClippedLorneMex, boolean isOwn, String username, String title, String songTitle, String artistName, String url, boolean asResourceId) {
        String text;
        if (isClippedLorneMex) {
            text = $this$buildShareMessage.getString(R.string.format_share_clipped_live_archive, username, title);
        } else if (artistName.length() == 0) {
            if (isOwn) {
                text = $this$buildShareMessage.getString(R.string.format_share_my_movie_without_artist_name, songTitle);
            } else {
                text = $this$buildShareMessage.getString(R.string.format_share_movie_without_artist_name, songTitle, username);
            }
        } else if (isOwn) {
            text = $this$buildShareMessage.getString(R.string.format_share_my_movie, artistName, songTitle);
        } else {
            text = $this$buildShareMessage.getString(R.string.format_share_movie, artistName, songTitle, username);
        }
        Intrinsics.checkNotNullExpressionValue(text, "if (isClippedLorneMex\u2026}\n            }\n        }");
        // Adds a middle line of tags: tags_for_share is split on commas with no limit, each piece
        // goes through the NavConfigLambda.HASH_PREFIX transform, and the pieces are joined by
        // single spaces; limit -1 turns off truncation, so "..." is never added. Without the flag
        // the result is text and url on two lines.
        if (asResourceId) {
            String tags = $this$buildShareMessage.getString(R.string.tags_for_share);
            Intrinsics.checkNotNullExpressionValue(tags, "getString(R.string.tags_for_share)");
            return text + "\n" + CollectionsKt.joinToString(StringsKt.split(tags, new String[]{","}, false, 0), " ", "", "", -1, "...", NavConfigLambda.HASH_PREFIX) + "\n" + url;
        }
        return text + "\n" + url;
    }

    public static void shareToFacebook(Context context, String url, Uri imageUri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        if (!isAppInstalled(context, "com.facebook.katana")) {
            if (imageUri == null) {
                UrlOpener.openUrl(context, "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(url), null);
            } else {
                openPlayStore(context, "com.facebook.katana");
            }
        } else {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setPackage("com.facebook.katana");
                intent.putExtra("android.intent.extra.TEXT", url);
                if (imageUri == null) {
                    intent.setType("text/plain");
                } else {
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", imageUri);
                }
                context.startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                ErrorLogger.log();
                UrlOpener.openUrl(context, "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(url), null);
            }
        }
    }

    /**
     * Counts an app as installed only when it has a launch intent and that intent resolves to at
     * least one default-category activity, so a package without a launcher entry returns false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // API 33 and above need the ResolveInfoFlags overload. Below that,
        // MATCH_DEFAULT_ONLY is passed as an int, so both branches apply the same filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PackageManager.ResolveInfoFlags defaultResolveFlags = IntentUtils.defaultResolveFlags();
            Intrinsics.checkNotNullExpressionValue(defaultResolveFlags, "of(PackageManager.MATCH_DEFAULT_ONLY.toLong())");
            if (packageManager.queryIntentActivities(intent, defaultResolveFlags).isEmpty()) {
                return false;
            }
        } else if (packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            return false;
        }
        return true;
    }

    public static void openPlayStore(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        UrlOpener.openUrl(context, "https://play.google.com/store/apps/details?id=".concat(packageName), null);
    }

    /**
     * A text-only share always uses the web intent URL, even when the Twitter app is installed;
     * only an image share needs the app, and without it the user is sent to its Play Store
     * listing.
     */
    public static void shareToTwitter(Context context, String content, Uri imageUri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(content, "content");
        if (imageUri == null) {
            UrlOpener.openUrl(context, "https://twitter.com/intent/tweet?text=" + Uri.encode(content), null);
            return;
        }
        if (!isAppInstalled(context, "com.twitter.android")) {
            openPlayStore(context, "com.twitter.android");
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setPackage("com.twitter.android");
        intent.putExtra("android.intent.extra.TEXT", content);
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", imageUri);
        // No ActivityNotFoundException is caught in this method, so one thrown by startActivity
        // reaches the caller.
        context.startActivity(intent);
    }
}
