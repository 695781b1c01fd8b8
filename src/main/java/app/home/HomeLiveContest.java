/*
 * A home-screen section that pairs a contest title with live items. The title is null-checked but
 * the list is not, and only the list decides the view type.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HomeLiveContest extends HomeModel {

    public final String livesContestTitle;

    public final List<HomeLiveListItem> lives;

    public HomeLiveContest(String livesContestTitle, ArrayList<HomeLiveListItem> lives) {
        Intrinsics.checkNotNullParameter(livesContestTitle, "livesContestTitle");
        this.livesContestTitle = livesContestTitle;
        this.lives = lives;
    }

    @Override
    public final int getViewType() {
        // The view type is 0 for an empty list and 2 otherwise; the title plays no part.
        return this.lives.isEmpty() ? 0 : 2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HomeLiveContest) && !(Intrinsics.areEqual(this.livesContestTitle, ((HomeLiveContest) obj).livesContestTitle) ^ true) && !(Intrinsics.areEqual(this.lives, ((HomeLiveContest) obj).lives) ^ true);
    }

    public final int hashCode() {
        // The title hash times 31 plus the list hash, so an equal title and list give equal
        // hashes, matching equals.
        return this.lives.hashCode() + (this.livesContestTitle.hashCode() * 31);
    }

    public final String toString() {
        return "LiveContest(livesContestTitle=" + this.livesContestTitle + ", lives=" + this.lives + ")";
    }
}
