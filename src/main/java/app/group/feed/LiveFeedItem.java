/*
 * Feed row for a live entry. It carries the feed id and user that GroupFeedItem requires, a title
 * and date, and the live's numeric id, title and ended flag. The constructor checks id, title,
 * user and liveTitle for null, but not date. equals and hashCode walk every field in the
 * constructor's order, and toString prints them under the prefix Live.
 */
package app.group.feed;



import app.settings.Checks;

import jp.co.oblato.fenleno.data.entity.response.User;

public final class LiveFeedItem extends GroupFeedItem {
    public final String date;
    public final String feedId;
    public final boolean isLiveEnded;
    public final int liveId;
    public final String liveTitle;
    public final String title;
    public final User user;

    /**
     * id is stored as feedId, which is the value getFeedId returns.
     */
    public LiveFeedItem(String id, String title, String date, User user, int liveId, String liveTitle, boolean isLiveEnded) {
        super();
        Checks.requireNonNullParam(id, "id");
        Checks.requireNonNullParam(title, "title");
        Checks.requireNonNullParam(user, "user");
        Checks.requireNonNullParam(liveTitle, "liveTitle");
        this.feedId = id;
        this.title = title;
        this.date = date;
        this.user = user;
        this.liveId = liveId;
        this.liveTitle = liveTitle;
        this.isLiveEnded = isLiveEnded;
    }

    @Override
    public final int hashCode() {
        // A chain with multiplier 31 over the fields in constructor order, with isLiveEnded added
        // last as 1 or 0, so two items that differ only in that flag have hashes exactly 1 apart.
        return (this.liveTitle.hashCode() + (Integer.hashCode(this.liveId) + (this.user.hashCode() + (this.date.hashCode() + (this.title.hashCode() + this.feedId.hashCode() * 31) * 31) * 31) * 31) * 31) * 31 + (this.isLiveEnded ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveFeedItem)) {
            return false;
        }
        // Comparison stops at the first field that differs: liveId and isLiveEnded use ==, and the
        // rest use Checks.isEqual.
        if (!Checks.isEqual(this.feedId, ((LiveFeedItem) obj).feedId)) {
            return false;
        }
        LiveFeedItem liveFeedItem = (LiveFeedItem) obj;
        if (!Checks.isEqual(this.title, liveFeedItem.title)) {
            return false;
        }
        if (!Checks.isEqual(this.date, liveFeedItem.date)) {
            return false;
        }
        if (!Checks.isEqual(this.user, liveFeedItem.user)) {
            return false;
        }
        if (this.liveId != liveFeedItem.liveId) {
            return false;
        }
        if (!Checks.isEqual(this.liveTitle, liveFeedItem.liveTitle)) {
            return false;
        }
        if (this.isLiveEnded != liveFeedItem.isLiveEnded) {
            return false;
        }
        return true;
    }

    @Override
    public final String getFeedId() {
        return this.feedId;
    }

    @Override
    public final User getUser() {
        return this.user;
    }

    @Override
    public final String toString() {
        // feedId is printed under the key id, which is the constructor's parameter name.
        StringBuilder sb = new StringBuilder("Live(id=");
        sb.append(this.feedId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", liveId=");
        sb.append(this.liveId);
        sb.append(", liveTitle=");
        sb.append(this.liveTitle);
        sb.append(", isLiveEnded=");
        return sb.append(this.isLiveEnded).append(")").toString();
    }
}
