/*
 * Feed row for a movie entry. Besides the feed id and user that GroupFeedItem requires, it holds a
 * title and date, the movie's id, image URL, title and artist name, three text fields for counts
 * and an amount, and two flags. The constructor checks id, user, movieImageUrl, movieTitle and
 * artistName for null and stores every argument in a public final field. equals, hashCode and
 * toString all walk the fields in constructor order, so a new field must be added to all three.
 */
package app.group.feed;



import app.settings.Checks;

import jp.co.oblato.fenleno.data.entity.response.User;

/**
 * Immutable feed row for a movie. title, date, playedCount, cheerCount and brireToAmount are not
 * passed to Checks.requireNonNullParam and may be null. The counts and the amount are kept as
 * strings, so they are compared as text.
 */
public final class MovieFeedItem extends GroupFeedItem {
    public final String artistName;
    public final String cheerCount;
    public final String date;
    public final String feedId;
    public final String brireToAmount;
    public final boolean isAudioOnly;
    public final boolean isExportable;
    public final String movieImageUrl;
    public final int movieId;
    public final String movieTitle;
    public final String playedCount;
    public final String title;
    public final User user;

    /**
     * Takes thirteen arguments, in the same order in which the fields are hashed, compared and
     * printed; id is stored as feedId.
     */
    public MovieFeedItem(String id, String title, String date, User user, int movieId, String movieImageUrl, String movieTitle, String artistName, String playedCount, String cheerCount, String brireToAmount, boolean isAudioOnly, boolean isExportable) {
        super();
        Checks.requireNonNullParam(id, "id");
        Checks.requireNonNullParam(user, "user");
        Checks.requireNonNullParam(movieImageUrl, "movieImageUrl");
        Checks.requireNonNullParam(movieTitle, "movieTitle");
        Checks.requireNonNullParam(artistName, "artistName");
        this.feedId = id;
        this.title = title;
        this.date = date;
        this.user = user;
        this.movieId = movieId;
        this.movieImageUrl = movieImageUrl;
        this.movieTitle = movieTitle;
        this.artistName = artistName;
        this.playedCount = playedCount;
        this.cheerCount = cheerCount;
        this.brireToAmount = brireToAmount;
        this.isAudioOnly = isAudioOnly;
        this.isExportable = isExportable;
    }

    @Override
    public final int hashCode() {
        // title is the only field with a null guard here, and it hashes to 0 when absent.
        int titleHash;
        if (this.title == null) {
            titleHash = 0;
        } else {
            titleHash = this.title.hashCode();
        }
        // The chain starts with feedId*31 + titleHash, then for each field from date through
        // brireToAmount it multiplies the running value by 31 and adds that field's hash.
        int hashString = (this.brireToAmount.hashCode() + (this.cheerCount.hashCode() + (this.playedCount.hashCode() + (this.artistName.hashCode() + (this.movieTitle.hashCode() + (this.movieImageUrl.hashCode() + (Integer.hashCode(this.movieId) + (this.user.hashCode() + (this.date.hashCode() + (this.feedId.hashCode() * 31 + titleHash) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31;
        // Each flag adds 0 or 1 after another multiply by 31, so isAudioOnly set to true moves the
        // hash by 31 and isExportable set to true moves it by 1.
        return (hashString + (this.isAudioOnly ? 1 : 0)) * 31 + (this.isExportable ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieFeedItem)) {
            return false;
        }
        // Comparison stops at the first field that differs: movieId and the two flags use ==, and
        // all other fields use Checks.isEqual.
        if (!Checks.isEqual(this.feedId, ((MovieFeedItem) obj).feedId)) {
            return false;
        }
        MovieFeedItem movieFeedItem = (MovieFeedItem) obj;
        if (!Checks.isEqual(this.title, movieFeedItem.title)) {
            return false;
        }
        if (!Checks.isEqual(this.date, movieFeedItem.date)) {
            return false;
        }
        if (!Checks.isEqual(this.user, movieFeedItem.user)) {
            return false;
        }
        if (this.movieId != movieFeedItem.movieId) {
            return false;
        }
        if (!Checks.isEqual(this.movieImageUrl, movieFeedItem.movieImageUrl)) {
            return false;
        }
        if (!Checks.isEqual(this.movieTitle, movieFeedItem.movieTitle)) {
            return false;
        }
        if (!Checks.isEqual(this.artistName, movieFeedItem.artistName)) {
            return false;
        }
        if (!Checks.isEqual(this.playedCount, movieFeedItem.playedCount)) {
            return false;
        }
        if (!Checks.isEqual(this.cheerCount, movieFeedItem.cheerCount)) {
            return false;
        }
        if (!Checks.isEqual(this.brireToAmount, movieFeedItem.brireToAmount)) {
            return false;
        }
        if (this.isAudioOnly != movieFeedItem.isAudioOnly) {
            return false;
        }
        if (this.isExportable != movieFeedItem.isExportable) {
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
        // As in LiveFeedItem, feedId is printed under the key id, here with the prefix Movie.
        StringBuilder sb = new StringBuilder("Movie(id=");
        sb.append(this.feedId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", movieId=");
        sb.append(this.movieId);
        sb.append(", movieImageUrl=");
        sb.append(this.movieImageUrl);
        sb.append(", movieTitle=");
        sb.append(this.movieTitle);
        sb.append(", artistName=");
        sb.append(this.artistName);
        sb.append(", playedCount=");
        sb.append(this.playedCount);
        sb.append(", cheerCount=");
        sb.append(this.cheerCount);
        sb.append(", brireToAmount=");
        sb.append(this.brireToAmount);
        sb.append(", isAudioOnly=");
        sb.append(this.isAudioOnly);
        sb.append(", isExportable=");
        return sb.append(this.isExportable).append(")").toString();
    }
}
