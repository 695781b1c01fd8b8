package app.search.song;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements k4.f_2 {
    public final SongsFragment $screen;

    public AppBarOffsetListener(SongsFragment songsFragment) {
        this.$screen = songsFragment;
    }

    @Override
    public final void a(AppBarLayout appBarLayout, int verticalOffset) {
        int i = SongsFragment.stabilityFlags;
        SongsFragment songsFragment = this.$screen;
        // Expanded while any bar height stays visible. For example, height 200 with offset -200
        // gives 0, so the result is false.
        songsFragment.getSongsViewModel().hasMore = (appBarLayout.getHeight() + verticalOffset) + 0 > 0;
    }
}
