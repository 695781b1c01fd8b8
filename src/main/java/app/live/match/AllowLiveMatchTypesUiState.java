/*
 * Immutable state for choosing an allowed live match type: the load state, the list of types, the
 * chosen type and the last error. copy$default makes changed copies, such as the error copies made
 * by AllowLiveMatchTypesErrorHandler. equals and hashCode cover all four fields.
 */
package app.live.match;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType;
import jp.co.oblato.fenleno.data.entity.LoadState;
import kotlin.jvm.internal.Intrinsics;

public final class AllowLiveMatchTypesUiState {
    public final Throwable error;
    public final LoadState loadState;
    public final AllowLiveMatchType selectedType;
    public final List types;

    /**
     * loadState and types must not be null; selectedType and error may be null.
     */
    public AllowLiveMatchTypesUiState(LoadState loadState, List types, AllowLiveMatchType selectedType, Throwable error) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(types, "types");
        this.loadState = loadState;
        this.types = types;
        this.selectedType = selectedType;
        this.error = error;
    }

    // Each set bit in the mask keeps the current value of the matching field.
    public static AllowLiveMatchTypesUiState copy$default(AllowLiveMatchTypesUiState allowLiveMatchTypesUiState, LoadState loadState, List types, AllowLiveMatchType selectedType, Throwable error, int mask) {
        // Example: mask 6 sets bits 2 and 4, so types and selectedType are kept while loadState
        // and error come from the arguments.
        if ((mask & 1) != 0) {
            loadState = allowLiveMatchTypesUiState.loadState;
        }
        LoadState newLoadState = loadState;
        if ((mask & 2) != 0) {
            types = allowLiveMatchTypesUiState.types;
        }
        List newTypes = types;
        if ((mask & 4) != 0) {
            selectedType = allowLiveMatchTypesUiState.selectedType;
        }
        AllowLiveMatchType newSelectedType = selectedType;
        if ((mask & 8) != 0) {
            error = allowLiveMatchTypesUiState.error;
        }
        // Throws if the source state is null.
        allowLiveMatchTypesUiState.getClass();
        // Checked after merging, so a null argument passes only when its mask bit keeps the
        // current value.
        Intrinsics.checkNotNullParameter(newLoadState, "loadState");
        Intrinsics.checkNotNullParameter(newTypes, "types");
        return new AllowLiveMatchTypesUiState(newLoadState, newTypes, newSelectedType, error);
    }

    @Override
    public final int hashCode() {
        // loadState is folded in first, then types, then selectedType and error, each times 31,
        // and null fields add 0.
        int typesHash = (this.types.hashCode() + this.loadState.hashCode() * 31) * 31;
        AllowLiveMatchType allowLiveMatchType = this.selectedType;
        int selectedHash = (typesHash + (allowLiveMatchType == null ? 0 : allowLiveMatchType.hashCode())) * 31;
        Throwable error = this.error;
        return selectedHash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllowLiveMatchTypesUiState)) {
            return false;
        }
        AllowLiveMatchTypesUiState allowLiveMatchTypesUiState = (AllowLiveMatchTypesUiState) obj;
        // loadState and selectedType are compared by reference, and types and error with
        // null-aware equals.
        return this.loadState == allowLiveMatchTypesUiState.loadState && Intrinsics.areEqual(this.types, allowLiveMatchTypesUiState.types) && this.selectedType == allowLiveMatchTypesUiState.selectedType && Intrinsics.areEqual(this.error, allowLiveMatchTypesUiState.error);
    }

    @Override
    public final String toString() {
        return "AllowLiveMatchTypesUiState(loadState=" + this.loadState + ", types=" + this.types + ", selectedType=" + this.selectedType + ", error=" + this.error + ")";
    }
}
