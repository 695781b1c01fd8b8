/*
 * Immutable snapshot of a paged list's state: paging load state, refresh flag, item count, the
 * loaded lives and an optional error. copy$default builds a modified copy, with a bit mask
 * choosing which fields keep the source's value. equals and hashCode cover all five fields, and
 * toString lists them in field order.
 */
package live.ui;

import java.util.ArrayList;
import java.util.List;

import agreeterms.ui.AppUtils;
import app.settings.Checks;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;

public final class LivesUiState {

    public final PagingLoadState loadState;
    public final boolean refreshing;
    public final int livesCount;
    public final List lives;
    public final Throwable error;

    /**
     * The argument order (livesCount, error, lives, loadState, refreshing) differs from the field
     * order, so callers must match it by position.
     */
    public LivesUiState(int livesCount, Throwable error, List lives, PagingLoadState loadState, boolean refreshing) {
        Checks.checkParameter(loadState, "loadState");
        Checks.checkParameter(lives, "lives");
        this.loadState = loadState;
        this.refreshing = refreshing;
        this.livesCount = livesCount;
        this.lives = lives;
        this.error = error;
    }

    /**
     * Each set mask bit keeps the source's value: 1 loadState, 2 refreshing, 4 livesCount, 8
     * lives, 16 error. Example: mask 29 (1+4+8+16) keeps everything but refreshing, which comes
     * from the argument; mask 0 uses only the arguments.
     */
    public static LivesUiState copy$default(LivesUiState livesUiState, PagingLoadState loadState, boolean refreshing, int livesCount, ArrayList lives, Throwable error, int mask) {
        if ((mask & 1) != 0) {
            loadState = livesUiState.loadState;
        }
        PagingLoadState newLoadState = loadState;
        if ((mask & 2) != 0) {
            refreshing = livesUiState.refreshing;
        }
        boolean newRefreshing = refreshing;
        if ((mask & 4) != 0) {
            livesCount = livesUiState.livesCount;
        }
        int newLivesCount = livesCount;
        List livesList = lives;
        if ((mask & 8) != 0) {
            livesList = livesUiState.lives;
        }
        Throwable newError = error;
        if ((mask & 16) != 0) {
            newError = livesUiState.error;
        }
        // Dereferences the source, so a null source fails here even when the mask never reads from
        // it.
        livesUiState.getClass();
        Checks.checkParameter(newLoadState, "loadState");
        Checks.checkParameter(livesList, "lives");
        return new LivesUiState(newLivesCount, newError, livesList, newLoadState, newRefreshing);
    }

    public final int hashCode() {
        int loadStateHash = this.loadState.hashCode() * 31;
        int refreshingHash = this.refreshing ? 1 : 0;
        // 31-multiplier chain in field order; a null error adds 0.
        int livesCountHash = (Integer.hashCode(this.livesCount) + (loadStateHash + refreshingHash) * 31) * 31;
        int livesHash = (this.lives.hashCode() + livesCountHash) * 31;
        Throwable th = this.error;
        return livesHash + (th == null ? 0 : th.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LivesUiState(loadState=");
        sb.append(this.loadState);
        sb.append(", refreshing=");
        sb.append(this.refreshing);
        sb.append(", livesCount=");
        sb.append(this.livesCount);
        sb.append(", lives=");
        sb.append(this.lives);
        sb.append(", error=");
        // The returned string comes from AppUtils.appendErrorAndBuild, given the error and the
        // closing parenthesis.
        return AppUtils.appendErrorAndBuild(sb, this.error, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LivesUiState)) {
            return false;
        }
        LivesUiState livesUiState = (LivesUiState) obj;
        return Checks.isEqual(this.loadState, livesUiState.loadState) && this.refreshing == livesUiState.refreshing && this.livesCount == livesUiState.livesCount && Checks.isEqual(this.lives, livesUiState.lives) && Checks.isEqual(this.error, livesUiState.error);
    }
}
