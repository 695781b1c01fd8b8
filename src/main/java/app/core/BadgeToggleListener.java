/*
 * Each instance is a Function0 that builds a fresh fragment for the tab number it holds. The four
 * shared constants cover tabs 0 to 3.
 */
package app.core;

import androidx.fragment.app.Fragment;

import app.events2.EventsFragment;
import app.home.RecommendedMoviesFragment;
import app.home.followingmovie.FollowingMoviesFragment;
import app.live.LiveFragment;
import kotlin.jvm.functions.Function0;

/** The home screen's tab fragments, one factory a tab, in tab order. */
public final class BadgeToggleListener implements Function0<Fragment> {
    /**
     * These numbers must match the switch cases in invoke.
     */
    public static final BadgeToggleListener followTab = new BadgeToggleListener(0);
    public static final BadgeToggleListener homeTab = new BadgeToggleListener(1);
    public static final BadgeToggleListener liveTab = new BadgeToggleListener(2);
    public static final BadgeToggleListener eventsTab = new BadgeToggleListener(3);

    /**
     * Picks the fragment; it is fixed at construction.
     */
    public final int tab;

    public BadgeToggleListener(int tab) {
        this.tab = tab;
    }

    @Override
    public Fragment invoke() {
        // Any number not matched, such as 3, 7 or -1, falls to default: new BadgeToggleListener(7)
        // still yields the events tab.
        switch (tab) {
            case 0:
                return new FollowingMoviesFragment();
            case 1:
                return new RecommendedMoviesFragment();
            case 2:
                return new LiveFragment();
            default:
                return new EventsFragment();
        }
    }
}
