/*
 * Pairs a fragment with an integer index and declares both the search-history click listener and
 * the artist-detail listener interfaces.
 */
package app.artist2;

import androidx.fragment.app.Fragment;

import artist.ArtistDetailListener;
import search.SearchHistoryClickListener;

public final class FragmentIndexHolder implements SearchHistoryClickListener, ArtistDetailListener {

    public final Fragment fragment;
    public final int index;

    public FragmentIndexHolder(Fragment fragment, int i2) {
        this.index = i2;
        this.fragment = fragment;
    }
}
