/*
 * Page-change callback for MovieListFragment's ViewPager2. Near the end of the list it starts
 * loading more movies for the current keyword. On every selection it stores the selected index in
 * the hosting MovieActivity's intent.
 */
package movie.ui;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;
import app.coroutine.CoroutineLauncher;

import app.home.followingmovie.ViewModelExceptionHandler;
import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.movie.MovieActivity;
import jp.co.oblato.fenleno.movie.MoviesViewModel;

public final class MoviePageCallback extends ViewPager2.OnPageChangeCallback {
    public final MovieListFragment host;

    public MoviePageCallback(MovieListFragment movieListFragment) {
        this.host = movieListFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        // Load the next page once the user gets close to the end of the list
        if (i > host.getViewModel().movies.size() - 3) {
            MoviesViewModel viewModel = host.getViewModel();
            String str = viewModel.keyword;
            // A load needs a keyword and hasNextPage to be false. With 10 movies, selecting index
            // 8 passes the size check (8 > 7), but index 7 does not.
            if (str != null && !viewModel.hasNextPage) {
                // The flag is set before launching, so later selections do not start another load
                // while it stays true.
                viewModel.hasNextPage = true;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new ViewModelExceptionHandler(viewModel), null, new LoadMoviesContinuation(viewModel, str, null), 2);
            }
        }
        ActivityHost activityHost = host.movieItemListener;
        if (activityHost == null) {
            // movieItemListener must be assigned before any page is selected, or this throws.
            Intrinsics.throwUninitializedPropertyAccessException("movieItemListener");
            throw null;
        }
        MovieActivity movieActivity = (MovieActivity) activityHost;
        Intent intent = movieActivity.getIntent();
        // The index is written back into the activity's intent, so later reads of getIntent see
        // the current page.
        intent.putExtra("EXTRA_MOVIE_INDEX", i);
        movieActivity.setIntent(intent);
    }
}
