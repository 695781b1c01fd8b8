/*
 * Immutable snapshot of the clip player screen: load state, media address, play flag, clip range
 * and duration in seconds, the selected and available setlists, a next-button flag and an error.
 * It is changed only by building a new instance, usually through copy$default, which keeps each
 * field whose mask bit is set. equals and hashCode cover all nine fields, so two snapshots with
 * equal contents compare equal and hash alike.
 */
package app.clipplayer;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Setlist;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;

public final class ClipLorneMexUiState {
    public final LoadState loadState;
    /**
     * May be null; PrepareMediaJob loads nothing into the player while it is null.
     */
    public final String playbackUrl;
    /**
     * PlayWhenReadyJob copies this flag onto the player's playWhenReady.
     */
    public final boolean playWhenReady;
    /**
     * In seconds. SeekToClipJob compares its bounds with a millisecond position divided by 1000
     * and multiplies the start by 1000 when seeking.
     */
    public final ClosedFloatingPointRange clipRangeSec;
    public final float durationSec;
    /**
     * Nullable, unlike setlists, which the constructor rejects when null.
     */
    public final Setlist setlist;
    public final List setlists;
    public final boolean nextButtonEnabled;
    public final Throwable error;

    public ClipLorneMexUiState(LoadState loadState, String playbackUrl, boolean playWhenReady, ClosedFloatingPointRange clipRangeSec, float durationSec, Setlist setlist, List setlists, boolean nextButtonEnabled, Throwable error) {
        // loadState, clipRangeSec and setlists must be non-null, and checkNotNullParameter throws
        // naming the parameter otherwise; the other reference fields may be null.
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(clipRangeSec, "clipRangeSec");
        Intrinsics.checkNotNullParameter(setlists, "setlists");
        this.loadState = loadState;
        this.playbackUrl = playbackUrl;
        this.playWhenReady = playWhenReady;
        this.clipRangeSec = clipRangeSec;
        this.durationSec = durationSec;
        this.setlist = setlist;
        this.setlists = setlists;
        this.nextButtonEnabled = nextButtonEnabled;
        this.error = error;
    }

    // Each bit of mask takes the corresponding value from state instead of the argument.
    public static ClipLorneMexUiState copy$default(ClipLorneMexUiState state, LoadState loadState, String playbackUrl, boolean playWhenReady, ClosedFloatingPointRange clipRangeSec, float durationSec, Setlist setlist, List setlists, boolean nextButtonEnabled, Throwable error, int mask) {
        // Example: mask 6 (bits 2 and 4) keeps playbackUrl and playWhenReady from state and takes
        // the other seven fields from the arguments; mask 0 uses only the arguments.
        LoadState newLoadState = (mask & 1) != 0 ? state.loadState : loadState;
        String newPlaybackUrl = (mask & 2) != 0 ? state.playbackUrl : playbackUrl;
        boolean newPlayWhenReady = (mask & 4) != 0 ? state.playWhenReady : playWhenReady;
        ClosedFloatingPointRange newClipRangeSec = (mask & 8) != 0 ? state.clipRangeSec : clipRangeSec;
        float newDurationSec = (mask & 16) != 0 ? state.durationSec : durationSec;
        Setlist newSetlist = (mask & 32) != 0 ? state.setlist : setlist;
        List newSetlists = (mask & 64) != 0 ? state.setlists : setlists;
        boolean newNextButtonEnabled = (mask & 128) != 0 ? state.nextButtonEnabled : nextButtonEnabled;
        Throwable newError = (mask & 256) != 0 ? state.error : error;
        // These checks run after merging, so a null argument fails only when its bit is clear and
        // the argument is actually used.
        Intrinsics.checkNotNullParameter(newLoadState, "loadState");
        Intrinsics.checkNotNullParameter(newClipRangeSec, "clipRangeSec");
        Intrinsics.checkNotNullParameter(newSetlists, "setlists");
        return new ClipLorneMexUiState(newLoadState, newPlaybackUrl, newPlayWhenReady, newClipRangeSec, newDurationSec, newSetlist, newSetlists, newNextButtonEnabled, newError);
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31; a null playbackUrl, setlist or
        // error adds 0, and each boolean adds 1 or 0.
        int hashCode = this.loadState.hashCode() * 31;
        int hashCode2 = (hashCode + (this.playbackUrl == null ? 0 : this.playbackUrl.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.playWhenReady ? 1 : 0)) * 31;
        int hashCode4 = (this.clipRangeSec.hashCode() + hashCode3) * 31;
        // floatToIntBits keeps hashing consistent with Float.compare in equals: NaN hashes alike,
        // and 0.0f and -0.0f differ in both.
        int hashCode5 = (Float.floatToIntBits(this.durationSec) + hashCode4) * 31;
        int hashCode6 = (hashCode5 + (this.setlist == null ? 0 : this.setlist.hashCode())) * 31;
        int hashCode7 = (this.setlists.hashCode() + hashCode6) * 31;
        int hashCode8 = (hashCode7 + (this.nextButtonEnabled ? 1 : 0)) * 31;
        return hashCode8 + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Renders every field in declaration order as ClipLorneMexUiState(name=value, ...).
        StringBuilder sb = new StringBuilder("ClipLorneMexUiState(loadState=");
        sb.append(this.loadState);
        sb.append(", playbackUrl=");
        sb.append(this.playbackUrl);
        sb.append(", playWhenReady=");
        sb.append(this.playWhenReady);
        sb.append(", clipRangeSec=");
        sb.append(this.clipRangeSec);
        sb.append(", durationSec=");
        sb.append(this.durationSec);
        sb.append(", setlist=");
        sb.append(this.setlist);
        sb.append(", setlists=");
        sb.append(this.setlists);
        sb.append(", nextButtonEnabled=");
        sb.append(this.nextButtonEnabled);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ClipLorneMexUiState) {
                ClipLorneMexUiState clipLorneMexUiState = (ClipLorneMexUiState) obj;
                // loadState is compared by identity, durationSec with Float.compare and the rest
                // with areEqual, which treats two nulls as equal.
                if (this.loadState != clipLorneMexUiState.loadState || !Intrinsics.areEqual(this.playbackUrl, clipLorneMexUiState.playbackUrl) || this.playWhenReady != clipLorneMexUiState.playWhenReady || !Intrinsics.areEqual(this.clipRangeSec, clipLorneMexUiState.clipRangeSec) || !(Float.compare(this.durationSec, clipLorneMexUiState.durationSec) == 0) || !Intrinsics.areEqual(this.setlist, clipLorneMexUiState.setlist) || !Intrinsics.areEqual(this.setlists, clipLorneMexUiState.setlists) || this.nextButtonEnabled != clipLorneMexUiState.nextButtonEnabled || !Intrinsics.areEqual(this.error, clipLorneMexUiState.error)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
