/*
 * Immutable value holding an edited description, two flags, an updated description and an error,
 * compared, hashed and printed field by field. copy$default builds a new state from an old one by
 * bit mask. Unlike the ranking state, no field is checked for null, so every reference field may
 * be null.
 */
package app.groupedit;

import kotlin.jvm.internal.Intrinsics;

public final class EditGroupDescriptionUiState {

    public final String description;

    public final boolean updateButtonEnabled;

    public final boolean isDescriptionValid;

    public final String updatedDescription;

    public final Throwable error;

    public EditGroupDescriptionUiState() {
        // Default state: all three reference fields are null, the update button is disabled and
        // the description counts as valid.
        this(null, false, true, null, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditGroupDescriptionUiState)) {
            return false;
        }
        EditGroupDescriptionUiState editGroupDescriptionUiState = (EditGroupDescriptionUiState) other;
        // All five fields take part, and two null values count as equal.
        return Intrinsics.areEqual(this.description, editGroupDescriptionUiState.description) && this.updateButtonEnabled == editGroupDescriptionUiState.updateButtonEnabled && this.isDescriptionValid == editGroupDescriptionUiState.isDescriptionValid && Intrinsics.areEqual(this.updatedDescription, editGroupDescriptionUiState.updatedDescription) && Intrinsics.areEqual(this.error, editGroupDescriptionUiState.error);
    }

    public int hashCode() {
        String currentDescription = this.description;
        // The fields are chained with 31 in declaration order. A null string adds 0, so a null
        // description and a null updated description add the same amount.
        int flagsHash = (((((currentDescription == null ? 0 : currentDescription.hashCode()) * 31) + (this.updateButtonEnabled ? 1 : 0)) * 31) + (this.isDescriptionValid ? 1 : 0)) * 31;
        String newDescription = this.updatedDescription;
        int descriptionHash = (flagsHash + (newDescription == null ? 0 : newDescription.hashCode())) * 31;
        Throwable lastError = this.error;
        return descriptionHash + (lastError != null ? lastError.hashCode() : 0);
    }

    public String toString() {
        return "EditGroupDescriptionUiState(description=" + this.description + ", updateButtonEnabled=" + this.updateButtonEnabled + ", isDescriptionValid=" + this.isDescriptionValid + ", updatedDescription=" + this.updatedDescription + ", error=" + this.error + ")";
    }

    public EditGroupDescriptionUiState(String description, boolean updateButtonEnabled, boolean isDescriptionValid, String updatedDescription, Throwable error) {
        this.description = description;
        this.updateButtonEnabled = updateButtonEnabled;
        this.isDescriptionValid = isDescriptionValid;
        this.updatedDescription = updatedDescription;
        this.error = error;
    }

    /**
     * Mask bits keep the old value: 1 description, 2 updateButtonEnabled, 4 isDescriptionValid, 8
     * updatedDescription, 16 error. For example, mask 29 = 16+8+4+1 replaces only
     * updateButtonEnabled.
     */
    public static EditGroupDescriptionUiState copy$default(EditGroupDescriptionUiState state, String description, boolean updateButtonEnabled, boolean isDescriptionValid, String updatedDescription, Throwable error, int mask) {
        String newDescription = (mask & 1) != 0 ? state.description : description;
        boolean newUpdateButtonEnabled = (mask & 2) != 0 ? state.updateButtonEnabled : updateButtonEnabled;
        boolean newIsDescriptionValid = (mask & 4) != 0 ? state.isDescriptionValid : isDescriptionValid;
        String newUpdatedDescription = (mask & 8) != 0 ? state.updatedDescription : updatedDescription;
        Throwable newError = (mask & 16) != 0 ? state.error : error;
        // When mask is 0, no field of state is read above, so this is where a null state throws
        // NullPointerException.
        state.getClass();
        return new EditGroupDescriptionUiState(newDescription, newUpdateButtonEnabled, newIsDescriptionValid, newUpdatedDescription, newError);
    }
}
