/*
 * One shared default movie-type filter, which the MoviesUiState mask constructor picks.
 */
package app.movies;

public final class DefaultMoviesType extends MovieTypeFilter {

    public static final DefaultMoviesType instance = new DefaultMoviesType();

}
