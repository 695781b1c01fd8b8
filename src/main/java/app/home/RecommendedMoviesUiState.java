/*
 * An immutable snapshot of the recommended-movies screen: the section list, load state, footer
 * visibility and an optional error. copy builds a changed snapshot from an existing one, and
 * equals and hashCode cover all four values.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.LoadState;

import java.util.List;

public final class RecommendedMoviesUiState {
    /**
     * The error is null when there is none; the constructor checks sections and loadState but not
     * this field.
     */
    public final Throwable error;
    public final boolean footerVisible;

    public final LoadState loadState;

    public final List sections;

    public RecommendedMoviesUiState(List sections, LoadState loadState, boolean footerVisible, Throwable error) {
        Intrinsics.checkNotNullParameter(sections, "sections");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        this.sections = sections;
        this.loadState = loadState;
        this.footerVisible = footerVisible;
        this.error = error;
    }

    // Bits of mask pick which values are taken from the given state instead of the arguments
    public static RecommendedMoviesUiState copy(RecommendedMoviesUiState recommendedMoviesUiState, List list, LoadState loadState, boolean footerVisible, Throwable error, int mask) {
        // For example, mask 13 (1 + 4 + 8) keeps sections, footerVisible and error from the given
        // state and uses the loadState argument, while mask 0 uses only the arguments.
        if ((mask & 1) != 0) {
            list = recommendedMoviesUiState.sections;
        }
        if ((mask & 2) != 0) {
            loadState = recommendedMoviesUiState.loadState;
        }
        if ((mask & 4) != 0) {
            footerVisible = recommendedMoviesUiState.footerVisible;
        }
        if ((mask & 8) != 0) {
            error = recommendedMoviesUiState.error;
        }
        // The null checks run after the mask is applied, so a null argument is accepted when its
        // bit takes the value from the state.
        Intrinsics.checkNotNullParameter(list, "sections");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        return new RecommendedMoviesUiState(list, loadState, footerVisible, error);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendedMoviesUiState)) {
            return false;
        }
        RecommendedMoviesUiState recommendedMoviesUiState = (RecommendedMoviesUiState) obj;
        // loadState is compared by reference, and error through Intrinsics.areEqual.
        return !(Intrinsics.areEqual(this.sections, recommendedMoviesUiState.sections) ^ true) && this.loadState == recommendedMoviesUiState.loadState && this.footerVisible == recommendedMoviesUiState.footerVisible && !(Intrinsics.areEqual(this.error, recommendedMoviesUiState.error) ^ true);
    }

    public final int hashCode() {
        // sections times 31 plus loadState, then footerVisible as 1 or 0, then error or 0,
        // multiplying by 31 between steps.
        int loadStateHash = (this.loadState.hashCode() + (this.sections.hashCode() * 31)) * 31;
        int footerHash = (loadStateHash + (this.footerVisible ? 1 : 0)) * 31;
        Throwable error = this.error;
        return footerHash + (error == null ? 0 : error.hashCode());
    }

    public final String toString() {
        return "RecommendedMoviesUiState(sections=" + this.sections + ", loadState=" + this.loadState + ", footerVisible=" + this.footerVisible + ", error=" + this.error + ")";
    }
}
