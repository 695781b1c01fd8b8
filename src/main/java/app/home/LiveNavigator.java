/*
 * Opens a live from the recommended-movies fragment. It builds an intent from the item's liveId,
 * owner and group with the HOME_LIVES origin and starts it from the host fragment.
 */
package app.home;

import app.login.LoginIntents;
import app.navigation.CoreNavigator;
import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.LiveOrigin;

public final class LiveNavigator {
    public final RecommendedMoviesFragment host;

    public LiveNavigator(RecommendedMoviesFragment recommendedMoviesFragment) {
        this.host = recommendedMoviesFragment;
    }

    public final void openLive(HomeLiveListItem live) {
        Intrinsics.checkNotNullParameter(live, "live");
        CoreNavigator coreNavigator = this.host.coreNavigator;
        // coreNavigator must already be set on the host; if it is still null, an
        // uninitialized-property exception is thrown and no activity starts.
        if (coreNavigator != null) {
            this.host.startActivity(LoginIntents.createLiveIntent(coreNavigator, live.liveId, live.owner, live.group, LiveOrigin.HOME_LIVES));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("coreNavigator");
            throw null;
        }
    }
}
