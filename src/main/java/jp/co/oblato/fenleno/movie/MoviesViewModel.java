/*
 * Holds state for a movie list: the repository, the loaded movies, a next-page flag, a search
 * keyword, and event holders for showing a detail or an error; it has no methods.
 */
package jp.co.oblato.fenleno.movie;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import jp.co.oblato.fenleno.data.entity.Event;

import app.repository.MovieRepository;

public final class MoviesViewModel extends ViewModel {
    public final MovieRepository movieRepository;

    /**
     * Not set by the constructor, so it starts false and keyword starts null.
     */
    public boolean hasNextPage;
    public final Event showDetailEvent;
    public String keyword;
    public final Event errorEvent;
    public ArrayList movies;

    public MoviesViewModel(final MovieRepository movieRepository) {
        this.movieRepository = movieRepository;
        movies = new ArrayList<>();
        showDetailEvent = new Event<>();
        errorEvent = new Event<>();
    }
}
