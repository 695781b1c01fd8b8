package app.search.ui;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.SearchCategory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Immutable search screen state with input text, category, search histories and focus flag, plus
 * two values derived from them in the constructor. copy builds a new state from an old one, using
 * a bit mask to choose which fields come from the old state and which from the arguments. equals
 * and hashCode cover only the four input fields, since the other two follow from them.
 */
public final class SearchUiState {
    public final String inputText;
    public final SearchCategory category;
    public final List searchHistories;
    public final boolean isSearchBarFocused;
    /**
     * Derived from inputText with surrounding whitespace removed.
     */
    public final String trimmedInputText;
    public final boolean showHistory;

    public SearchUiState(String inputText, SearchCategory category, List searchHistories, boolean isSearchBarFocused) {
        super();
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(searchHistories, "searchHistories");
        this.inputText = inputText;
        this.category = category;
        this.searchHistories = searchHistories;
        this.isSearchBarFocused = isSearchBarFocused;
        this.trimmedInputText = StringsKt.trim(inputText).toString();
        // Example: inputText "  " and focus true give an empty trimmed text, so showHistory is
        // true.
        this.showHistory = isSearchBarFocused && trimmedInputText.length() == 0;
    }

    // Copies the given state; each set bit in mask keeps the original value of that field.
    public static SearchUiState copy(SearchUiState state, String inputText, SearchCategory category, List searchHistories, boolean isSearchBarFocused, int mask) {
        // Bit values: 1 inputText, 2 category, 4 searchHistories, 8 isSearchBarFocused; 13 = 1 + 4
        // + 8 takes only the category from the arguments.
        if ((mask & 1) != 0) {
            inputText = state.inputText;
        }

        if ((mask & 2) != 0) {
            category = state.category;
        }

        if ((mask & 4) != 0) {
            searchHistories = state.searchHistories;
        }

        if ((mask & 8) != 0) {
            isSearchBarFocused = state.isSearchBarFocused;
        }

        // An argument may be null only when its mask bit is set; otherwise this check throws.
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(searchHistories, "searchHistories");
        // Always a new instance, so trimmedInputText and showHistory are computed again from the
        // merged values.
        state = new SearchUiState(inputText, category, searchHistories, isSearchBarFocused);
        return state;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order: ((inputText * 31 + category) * 31 + searchHistories) * 31,
        // then adds 1 when focused and 0 when not.
        int result = (this.searchHistories.hashCode() + (Integer.valueOf((this.inputText.hashCode() * 31 + this.category.hashCode()) * 31)).intValue()) * 31;
        int focusedHash = this.isSearchBarFocused ? 1 : 0;
        return result + focusedHash;
    }

    @Override
    public final boolean equals(Object other) {
        // category is compared by reference. The other fields use Intrinsics.areEqual.
        if (this != other) {
            if (!(other instanceof SearchUiState)) {
                return false;
            } else {
                SearchUiState state = (SearchUiState)other;
                String thisInputText = this.inputText;
                if (!Intrinsics.areEqual(thisInputText, state.inputText)) {
                    return false;
                } else if (this.category != state.category) {
                    return false;
                }
                // Histories compare by the list's own equals, so two lists with the same elements
                // in the same order match.
                if (!Intrinsics.areEqual(this.searchHistories, state.searchHistories)) {
                    return false;
                } else if (this.isSearchBarFocused != state.isSearchBarFocused) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public final String toString() {
        return "SearchUiState(inputText=" + inputText + ", category=" + category + ", searchHistories=" + searchHistories
                + ", isSearchBarFocused=" + isSearchBarFocused + ")";
    }
}
