/*
 * A home-screen section listing live items, whose view type, equality and hashing all depend on
 * that list alone.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeLive extends HomeModel {

    public List<HomeLiveListItem> lives;

    public HomeLive(List<HomeLiveListItem> lives) {
        Intrinsics.checkNotNullParameter(lives, "lives");
        this.lives = lives;
    }

    @Override
    public final int getViewType() {
        // An empty list gives view type 0; otherwise the type is 2, the same as non-empty movie
        // sections.
        return this.lives.isEmpty() ? 0 : 2;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HomeLive) && !(Intrinsics.areEqual(this.lives, ((HomeLive) obj).lives) ^ true);
    }

    public final int hashCode() {
        return this.lives.hashCode();
    }

    public final String toString() {
        return "Live(lives=" + this.lives + ")";
    }
}
