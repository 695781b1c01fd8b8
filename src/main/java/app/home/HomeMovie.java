/*
 * A home-screen movie section with a required title and movie list and an optional deep link. The
 * view type, equality and hashing follow these values.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import jp.co.oblato.fenleno.data.entity.response.Movie;

public final class HomeMovie extends HomeModel {

    public final String deepLink;

    public final List<Movie> movies;

    public final String title;

    public HomeMovie(String title, String deepLink, List<Movie> movies) {
        Intrinsics.checkNotNullParameter(movies, "movies");
        Intrinsics.checkNotNullParameter(title, "title");
        this.movies = movies;
        this.title = title;
        this.deepLink = deepLink;
    }

    @Override
    public final int hashCode() {
        // The hash folds movies, then title, then deepLink, multiplying by 31 at each step, and a
        // null deepLink adds 0. For example, a movies hash of 1 and a title hash of 2 with no link
        // give (31 + 2) * 31 = 1023.
        int moviesHash = this.movies.hashCode() * 31;
        int titleHash = (this.title.hashCode() + moviesHash) * 31;
        String str = this.deepLink;
        return titleHash + (this.deepLink == null ? 0 : this.deepLink.hashCode());
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("HomeMovie(movies=");
        builder.append(this.movies);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", deepLink=");
        return builder.append(this.deepLink).append(")").toString();
    }

    @Override
    public final int getViewType() {
        // The view type is 0 when there are no movies and 2 otherwise.
        return this.movies.isEmpty() ? 0 : 2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeMovie)) {
            return false;
        }
        HomeMovie homeMovie = (HomeMovie) obj;
        // deepLink may be null on either side; areEqual treats two nulls as equal.
        return !(Intrinsics.areEqual(this.movies, homeMovie.movies) ^ true) && !(Intrinsics.areEqual(this.title, homeMovie.title) ^ true) && !(Intrinsics.areEqual(this.deepLink, homeMovie.deepLink) ^ true);
    }
}
