/*
 * Holds what is needed to share the results of a live session: share URL, image URI, owner name
 * and whether the sharer is the broadcaster. formatShareText picks one of two result templates by
 * that flag. The image URI never enters the text, but it does take part in equals, hashCode and
 * toString.
 */
package app.menu;

import android.content.Context;
import android.net.Uri;

import java.util.Arrays;
import java.util.Objects;

import jp.co.oblato.fenleno.R;

public final class LiveResultShare extends ShareContent {

    public final String shareUrl;
    public final Uri imageUri;
    public final boolean isBroadcaster;
    public final String ownerName;

    /**
     * The constructor takes the URI first and the flag last, unlike the field order, so callers
     * must pass URI, URL, name and flag in that order.
     */
    public LiveResultShare(Uri imageUri, String shareUrl, String ownerName, boolean isBroadcaster) {
        this.shareUrl = shareUrl;
        this.imageUri = imageUri;
        this.isBroadcaster = isBroadcaster;
        this.ownerName = ownerName;
    }

    @Override
    public String formatShareText(Context context) {
        boolean isBroadcaster = this.isBroadcaster;
        String shareUrl = this.shareUrl;
        String ownerName = this.ownerName;
        String message = "";
        // The broadcaster gets format_share_my_live_results and anyone else gets
        // format_share_live_results. Both receive owner name then URL, so isBroadcaster false
        // changes only the template, not the arguments.
        if (isBroadcaster) {
            String template = context.getString(R.string.format_share_my_live_results);
            Object[] args = new Object[2];
            args[0] = ownerName;
            args[1] = shareUrl;
            message = String.format(template, Arrays.copyOf(args, 2));
        } else {
            String template = context.getString(R.string.format_share_live_results);
            Object[] args = new Object[2];
            args[0] = ownerName;
            args[1] = shareUrl;
            message = String.format(template, Arrays.copyOf(args, 2));
        }
        return message;
    }

    @Override
    public String getShareUrl() {
        return this.shareUrl;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LiveResultShare)) return false;
        LiveResultShare that = (LiveResultShare) o;
        if (!Objects.equals(this.shareUrl, that.shareUrl)) return false;
        if (!Objects.equals(this.imageUri, that.imageUri)) return false;
        if (this.isBroadcaster != that.isBroadcaster) return false;
        if (!Objects.equals(this.ownerName, that.ownerName)) return false;
        return true;
    }

    public int hashCode() {
        int hash = this.shareUrl.hashCode();
        hash = hash * 31 + this.imageUri.hashCode();
        // The flag adds 1 or 0 before the final multiply by 31. When the other fields match, two
        // shares that differ only in isBroadcaster therefore end 31 apart in hash.
        hash = hash * 31 + (this.isBroadcaster ? 1 : 0);
        hash = hash * 31 + this.ownerName.hashCode();
        return hash;
    }

    public String toString() {
        return "LiveResult(shareUrl=" + this.shareUrl + ", imageUri=" + this.imageUri + ", isBroadcaster=" + this.isBroadcaster + ", ownerName=" + this.ownerName + ")";
    }
}
