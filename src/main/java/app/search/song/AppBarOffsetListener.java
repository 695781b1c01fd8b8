/*
 * Sets the songs view model's hasMore flag on each app bar offset change: true while part of the
 * bar shows, false once collapsed.
 */
package app.search.song;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final SongsFragment $screen;

    public AppBarOffsetListener(SongsFragment songsFragment) {
        this.$screen = songsFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        SongsFragment songsFragment = this.$screen;
        // Height 200 at offset -200 sums to 0, giving false.
        songsFragment.getSongsViewModel().hasMore = (appBarLayout.getHeight() + verticalOffset) + 0 > 0;
    }
}
