/*
 * Flattens a movie and its owner into the display values of one list cell: id, image URL, title,
 * audio-only flag, formatted cheer count, owner name and three flags. Every value is read once in
 * the constructor into final fields. equals and hashCode cover all nine fields.
 */
package app.home;

import app.ui.AndroidExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.response.Movie;

public final class HomeMovieListItem {
    public final String cheerCount;
    public final int id;
    public final String imageUrl;
    public final boolean isAudioOnly;
    public final boolean isOwnerBlock;
    public final boolean isOwnerLiveAvailableUser;
    public final boolean isOwnerOfficialUser;
    public final String movieTitle;
    public final String ownerName;

    /**
     * Every value is read before any field is assigned. The four strings are then null-checked, so
     * a missing string throws before the item is built.
     */
    public HomeMovieListItem(Movie movie) {
        String mediumPhotoUrl;
        Intrinsics.checkNotNullParameter(movie, "movie");
        int movieId = movie.getId();
        // Audio-only movies have no thumbnail, so the owner's photo is shown instead
        if (movie.isAudioOnly()) {
            mediumPhotoUrl = movie.getOwner().getMediumPhotoUrl();
        } else {
            mediumPhotoUrl = movie.getMediumImageUrl();
        }
        String title = movie.getTitle();
        boolean audioOnly = movie.isAudioOnly();
        Integer cheerCount = movie.getCheerCount();
        // A null cheer count is formatted as 0 rather than failing. The stored value is the
        // formatted string, so equality compares that text, not the raw count.
        String formattedCheerCount = AndroidExtensionsKt.formatCount(cheerCount != null ? cheerCount.intValue() : 0, 1000);
        String username = movie.getOwner().getUsername();
        boolean officialUser = movie.getOwner().isOfficialUser();
        boolean liveAvailableUser = movie.getOwner().isLiveAvailableUser();
        // isOwnerBlock comes from the movie's own block flag, while the other two flags come from
        // the owner.
        boolean block = movie.isBlock();
        Intrinsics.checkNotNullParameter(mediumPhotoUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(title, "movieTitle");
        Intrinsics.checkNotNullParameter(formattedCheerCount, "cheerCount");
        Intrinsics.checkNotNullParameter(username, "ownerName");
        this.id = movieId;
        this.imageUrl = mediumPhotoUrl;
        this.movieTitle = title;
        this.isAudioOnly = audioOnly;
        this.cheerCount = formattedCheerCount;
        this.ownerName = username;
        this.isOwnerOfficialUser = officialUser;
        this.isOwnerLiveAvailableUser = liveAvailableUser;
        this.isOwnerBlock = block;
    }

    @Override
    public final int hashCode() {
        // A 31-based fold in field order where booleans add 1 or 0. For example, two items that
        // differ only in isOwnerBlock hash exactly 1 apart.
        int idHash = Integer.hashCode(this.id) * 31;
        int imageUrlHash = (this.imageUrl.hashCode() + idHash) * 31;
        int movieTitleHash = (this.movieTitle.hashCode() + imageUrlHash) * 31;
        int audioOnlyHash = (movieTitleHash + (this.isAudioOnly ? 1 : 0)) * 31;
        int cheerCountHash = (this.cheerCount.hashCode() + audioOnlyHash) * 31;
        int ownerNameHash = (this.ownerName.hashCode() + cheerCountHash) * 31;
        int officialUserHash = (ownerNameHash + (this.isOwnerOfficialUser ? 1 : 0)) * 31;
        int liveAvailableUserHash = (officialUserHash + (this.isOwnerLiveAvailableUser ? 1 : 0)) * 31;
        return liveAvailableUserHash + (this.isOwnerBlock ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HomeMovieListItem(id=");
        builder.append(this.id);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", movieTitle=");
        builder.append(this.movieTitle);
        builder.append(", isAudioOnly=");
        builder.append(this.isAudioOnly);
        builder.append(", cheerCount=");
        builder.append(this.cheerCount);
        builder.append(", ownerName=");
        builder.append(this.ownerName);
        builder.append(", isOwnerOfficialUser=");
        builder.append(this.isOwnerOfficialUser);
        builder.append(", isOwnerLiveAvailableUser=");
        builder.append(this.isOwnerLiveAvailableUser);
        builder.append(", isOwnerBlock=");
        return builder.append(this.isOwnerBlock).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeMovieListItem)) {
            return false;
        }
        HomeMovieListItem homeMovieListItem = (HomeMovieListItem) obj;
        // Compares id and booleans directly and the strings through Intrinsics.areEqual. Keep these fields in
        // step with hashCode whenever one is added.
        return this.id == homeMovieListItem.id && !(Intrinsics.areEqual(this.imageUrl, homeMovieListItem.imageUrl) ^ true) && !(Intrinsics.areEqual(this.movieTitle, homeMovieListItem.movieTitle) ^ true) && this.isAudioOnly == homeMovieListItem.isAudioOnly && !(Intrinsics.areEqual(this.cheerCount, homeMovieListItem.cheerCount) ^ true) && !(Intrinsics.areEqual(this.ownerName, homeMovieListItem.ownerName) ^ true) && this.isOwnerOfficialUser == homeMovieListItem.isOwnerOfficialUser && this.isOwnerLiveAvailableUser == homeMovieListItem.isOwnerLiveAvailableUser && this.isOwnerBlock == homeMovieListItem.isOwnerBlock;
    }
}
