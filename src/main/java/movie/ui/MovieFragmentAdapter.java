/*
 * ViewPager2 adapter that turns each MovieArgs in movies into a fresh LiveMovieFragment page.
 */
package movie.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.MovieArgs;

public final class MovieFragmentAdapter extends FragmentStateAdapter {
    public ArrayList movies = new ArrayList();

    public MovieFragmentAdapter(Fragment fragment) {
        // Uses the host's child fragment manager and view lifecycle, so the adapter must be built
        // while the host fragment has a view. Otherwise getViewLifecycleOwner throws.
        super(fragment.getChildFragmentManager(), fragment.getViewLifecycleOwner().getLifecycle());
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public final int getItemCount() {
        return this.movies.size();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int index) {
        // The index comes from the pager and must lie within movies, and each element must be a
        // MovieArgs.
        Object obj = this.movies.get(index);
        Intrinsics.checkNotNullExpressionValue(obj, "movies[position]");
        MovieArgs movieArgs = (MovieArgs) obj;
        LiveMovieFragment fragment = new LiveMovieFragment();
        Bundle args = new Bundle();
        // The page fragment receives its movie through the EXTRA_MOVIE argument.
        args.putParcelable("EXTRA_MOVIE", movieArgs);
        fragment.setArguments(args);
        return fragment;
    }
}
