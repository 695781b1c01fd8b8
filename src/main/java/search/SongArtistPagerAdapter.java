/*
 * Builds the pages of the song and artist search pager: position 0 gets a songs list and every
 * other position an artists list. The page count comes from the size of the tab list.
 */
package search;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.search.song.SongsFragment;
import kotlin.Pair;
import search.artist.ui.LegacyArtistsFragment;

public final class SongArtistPagerAdapter extends FragmentStateAdapter {
    public final SearchFragment owner;
    public final List tabs;

    public SongArtistPagerAdapter(List list, SearchFragment searchFragment, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.tabs = list;
        this.owner = searchFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int i) {
        // Any position other than 0, including positions past 1, yields a new
        // LegacyArtistsFragment.
        if (i != 0) {
            return new LegacyArtistsFragment();
        }
        // Defaults to false, which Bundle.getBoolean also returns when the key is absent.
        boolean z = false;
        Bundle arguments = this.owner.getArguments();
        if (arguments != null) {
            z = arguments.getBoolean("select_new_songs");
        }
        SongsFragment songsFragment = new SongsFragment();
        // Copies the owner's "select_new_songs" flag under ARG_KEY_SELECT_NEW_SONGS. Example: an
        // owner opened with the flag true gives the songs page true; an owner with no arguments
        // gives false.
        songsFragment.setArguments(BundleKt.bundleOf(new Pair<String, Object>("ARG_KEY_SELECT_NEW_SONGS", Boolean.valueOf(z))));
        return songsFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Only the tab list's size is used, never its contents.
        return this.tabs.size();
    }
}
