/*
 * Holds one immutable snapshot of a screen's state: the load state, the owner's user detail, three
 * counts kept as strings, the gift-sender ranking, the setlists, whether songs are expanded, and
 * the last error. An update never changes an instance. Callers build a new one with the static
 * copy, whose bit mask chooses which fields keep their old values. equals and hashCode both cover
 * all nine fields, so snapshots with the same contents compare equal and hash alike.
 */
package app.live2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;

import agreeterms.ui.AppUtils;

public final class DalnoBexUiState {

    public final LoadState loadState;

    public final UserDetail liveOwner;

    public final String viewerCount;

    public final String cheerCount;

    public final String brireToAmount;

    /**
     * May be null, unlike setlists, which the constructor requires to be non-null.
     */
    public final List giftSenderRanking;

    public final List setlists;

    public final boolean songsExpanded;

    /**
     * Set to the throwable on a failed load. A copy whose mask has bit 256 set keeps whatever
     * value is here.
     */
    public final Throwable error;

    public DalnoBexUiState(LoadState loadState, UserDetail liveOwner, String viewerCount, String cheerCount, String brireToAmount, List giftSenderRanking, List setlists, boolean songsExpanded, Throwable error) {
        // Only loadState and setlists are checked. A null for either throws at construction, while
        // the other seven fields may hold null.
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(setlists, "setlists");
        this.loadState = loadState;
        this.liveOwner = liveOwner;
        this.viewerCount = viewerCount;
        this.cheerCount = cheerCount;
        this.brireToAmount = brireToAmount;
        this.giftSenderRanking = giftSenderRanking;
        this.setlists = setlists;
        this.songsExpanded = songsExpanded;
        this.error = error;
    }

    // Copies the state; each set bit of mask keeps the current value of that field.
    public static DalnoBexUiState copy(DalnoBexUiState dalnoBexUiState, LoadState loadState, UserDetail liveOwner, String viewerCount, String cheerCount, String brireToAmount, List giftSenderRanking, List setlists, boolean songsExpanded, Throwable error, int mask) {
        // Bits per field: 1 loadState, 2 liveOwner, 4 viewerCount, 8 cheerCount, 16
        // brireToAmount, 32 giftSenderRanking, 64 setlists, 128 songsExpanded, 256 error. For
        // example, 510 sets every bit but 1, so only loadState takes the new value. 254 also
        // clears 256, so loadState and error both take new values.
        LoadState newLoadState = (mask & 1) != 0 ? dalnoBexUiState.loadState : loadState;
        UserDetail newLiveOwner = (mask & 2) != 0 ? dalnoBexUiState.liveOwner : liveOwner;
        String newViewerCount = (mask & 4) != 0 ? dalnoBexUiState.viewerCount : viewerCount;
        String newCheerCount = (mask & 8) != 0 ? dalnoBexUiState.cheerCount : cheerCount;
        String newBrireToAmount = (mask & 16) != 0 ? dalnoBexUiState.brireToAmount : brireToAmount;
        List newGiftSenderRanking = (mask & 32) != 0 ? dalnoBexUiState.giftSenderRanking : giftSenderRanking;
        List newSetlists = (mask & 64) != 0 ? dalnoBexUiState.setlists : setlists;
        // With mask 383, which is 511 minus 128, this is the only line that takes the argument,
        // and every other field keeps its old value.
        boolean newSongsExpanded = (mask & 128) != 0 ? dalnoBexUiState.songsExpanded : songsExpanded;
        Throwable newError = (mask & 256) != 0 ? dalnoBexUiState.error : error;
        // The checks run after masking. A null loadState or setlists argument is therefore
        // accepted when its bit is set, since the old non-null value is kept; with the bit clear,
        // a null argument throws here.
        Intrinsics.checkNotNullParameter(newLoadState, "loadState");
        Intrinsics.checkNotNullParameter(newSetlists, "setlists");
        return new DalnoBexUiState(newLoadState, newLiveOwner, newViewerCount, newCheerCount, newBrireToAmount, newGiftSenderRanking, newSetlists, newSongsExpanded, newError);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds each field in declaration order with the multiplier 31. A null field adds 0, and
        // songsExpanded adds 1 or 0. These are the same nine fields that equals compares.
        int result = this.loadState.hashCode() * 31;
        result = (result + (this.liveOwner == null ? 0 : this.liveOwner.hashCode())) * 31;
        String viewers = this.viewerCount;
        result = (result + (viewers == null ? 0 : viewers.hashCode())) * 31;
        String cheers = this.cheerCount;
        result = (result + (cheers == null ? 0 : cheers.hashCode())) * 31;
        String giftPoints = this.brireToAmount;
        result = (result + (giftPoints == null ? 0 : giftPoints.hashCode())) * 31;
        List list = this.giftSenderRanking;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        // setlists is non-null by construction, so it is hashed without a null check.
        result = (this.setlists.hashCode() + result) * 31;
        result = (result + (this.songsExpanded ? 1 : 0)) * 31;
        return result + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints every field by name in declaration order. error appears through the throwable's
        // own toString, or as null.
        StringBuilder builder = new StringBuilder("DalnoBexUiState(loadState=");
        builder.append(this.loadState);
        builder.append(", liveOwner=");
        builder.append(this.liveOwner);
        builder.append(", viewerCount=");
        builder.append(this.viewerCount);
        builder.append(", cheerCount=");
        builder.append(this.cheerCount);
        builder.append(", brireToAmount=");
        builder.append(this.brireToAmount);
        builder.append(", giftSenderRanking=");
        builder.append(this.giftSenderRanking);
        builder.append(", setlists=");
        builder.append(this.setlists);
        builder.append(", songsExpanded=");
        builder.append(this.songsExpanded);
        builder.append(", error=");
        return builder.append(this.error).append(")").toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DalnoBexUiState)) {
            return false;
        }
        DalnoBexUiState dalnoBexUiState = (DalnoBexUiState) obj;
        // loadState is compared by reference, not through equals. The other object fields go
        // through Intrinsics.areEqual, which treats two nulls as equal.
        if (this.loadState != dalnoBexUiState.loadState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveOwner, dalnoBexUiState.liveOwner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewerCount, dalnoBexUiState.viewerCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cheerCount, dalnoBexUiState.cheerCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brireToAmount, dalnoBexUiState.brireToAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.giftSenderRanking, dalnoBexUiState.giftSenderRanking)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.setlists, dalnoBexUiState.setlists)) {
            return false;
        }
        if (this.songsExpanded != dalnoBexUiState.songsExpanded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, dalnoBexUiState.error)) {
            return false;
        }
        return true;
    }
}
