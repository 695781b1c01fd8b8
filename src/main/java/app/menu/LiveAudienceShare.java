/*
 * Holds what a viewer of a live stream shares, backed by a whole LiveDetail instead of copied
 * strings. The text and URL are read from that object on every call, so they reflect its current
 * values. Equality and hashing delegate to it.
 */
package app.menu;

import android.content.Context;

import java.util.Arrays;
import java.util.Objects;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.LiveDetail;

public final class LiveAudienceShare extends ShareContent {

    public final LiveDetail live;

    public LiveAudienceShare(LiveDetail live) {
        this.live = live;
    }

    @Override
    public String formatShareText(Context context) {
        String template = context.getString(R.string.format_share_live);
        // Uses the same format_share_live template and argument order as the broadcaster share:
        // owner username, title, then the URL from getShareUrl.
        Object[] args = new Object[]{this.live.getOwner().getUsername(), this.live.getTitle(), this.getShareUrl()};
        return String.format(template, Arrays.copyOf(args, 3));
    }

    @Override
    public String getShareUrl() {
        return this.live.getShareUrl();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LiveAudienceShare)) return false;
        LiveAudienceShare that = (LiveAudienceShare) o;
        if (!Objects.equals(this.live, that.live)) return false;
        return true;
    }

    public int hashCode() {
        return this.live.hashCode();
    }

    public String toString() {
        return "Audience(live=" + this.live + ")";
    }
}
