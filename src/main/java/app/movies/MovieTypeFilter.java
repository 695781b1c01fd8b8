package app.movies;

/**
 * The kind of movies a movie list shows: the user's uploaded movies ({@link DefaultMoviesType}) or
 * one playlist ({@link PlaylistsType}).
 */
public abstract class MovieTypeFilter {
}
