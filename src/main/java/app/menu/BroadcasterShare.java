/*
 * Holds what is needed to share a live broadcast: the owner's name, the title and the share URL as
 * plain strings. formatShareText fills the format_share_live resource with them. equals, hashCode
 * and toString are value-based, so two instances holding the same three strings compare equal.
 */
package app.menu;

import android.content.Context;

import java.util.Arrays;
import java.util.Objects;

import jp.co.oblato.fenleno.R;

public final class BroadcasterShare extends ShareContent {

    public final String shareUrl;
    public final String title;
    public final String ownerName;

    public BroadcasterShare(String shareUrl, String title, String ownerName) {
        this.shareUrl = shareUrl;
        this.title = title;
        this.ownerName = ownerName;
    }

    @Override
    public String formatShareText(Context context) {
        // The arguments go in the order owner name, title, URL, so the template's placeholders
        // must expect that order. String.format without a Locale argument formats with the default
        // locale.
        String template = context.getString(R.string.format_share_live);
        Object[] args = new Object[]{this.ownerName, this.title, this.shareUrl};
        // Arrays.copyOf at the array's own length passes an equal copy as the varargs array, so
        // the output is the same as passing args directly.
        return String.format(template, Arrays.copyOf(args, 3));
    }

    @Override
    public String getShareUrl() {
        return this.shareUrl;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BroadcasterShare)) return false;
        BroadcasterShare that = (BroadcasterShare) o;
        if (!Objects.equals(this.shareUrl, that.shareUrl)) return false;
        if (!Objects.equals(this.title, that.title)) return false;
        if (!Objects.equals(this.ownerName, that.ownerName)) return false;
        return true;
    }

    /**
     * Combines the hashes of the same three fields that equals compares, using the factor 31, so
     * equal shares hash alike.
     */
    public int hashCode() {
        int hash = this.shareUrl.hashCode();
        hash = hash * 31 + this.title.hashCode();
        hash = hash * 31 + this.ownerName.hashCode();
        return hash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Broadcaster(shareUrl=");
        sb.append(this.shareUrl);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", ownerName=");
        sb.append(this.ownerName);
        sb.append(")");
        return sb.toString();
    }
}
