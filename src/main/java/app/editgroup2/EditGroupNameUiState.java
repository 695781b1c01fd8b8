/*
 * Immutable snapshot of an edit-group-name screen: a name, an updatedName, a flag for whether the
 * update button is enabled, a flag for whether the name is valid, and an optional error. Callers
 * get a changed state through copy$default instead of changing fields. equals and hashCode cover
 * all five fields, so two snapshots holding the same values count as the same state.
 */
package app.editgroup2;

import agreeterms.ui.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EditGroupNameUiState {
    public final Throwable error;
    public final boolean isNameValid;
    public final String name;
    public final String updatedName;
    public final boolean updateButtonEnabled;

    /**
     * Starting state: no name, update button disabled, name treated as valid, no updated name and
     * no error.
     */
    public EditGroupNameUiState() {
        this((String) null, false, true, (String) null, (Throwable) null);
    }

    public EditGroupNameUiState(String str, boolean z, boolean z2, String str2, Throwable th) {
        this.name = str;
        this.updateButtonEnabled = z;
        this.isNameValid = z2;
        this.updatedName = str2;
        this.error = th;
    }

    /**
     * Each set bit of mask i keeps the matching field from the source state: 1 name, 2
     * updateButtonEnabled, 4 isNameValid, 8 updatedName, 16 error. For example, a mask of 27
     * (1+2+8+16) keeps everything except isNameValid, which comes from z2.
     */
    public static EditGroupNameUiState copy$default(EditGroupNameUiState editGroupNameUiState, String str, boolean z, boolean z2, String str2, Throwable th, int i) {
        if ((i & 1) != 0) {
            str = editGroupNameUiState.name;
        }
        if ((i & 2) != 0) {
            z = editGroupNameUiState.updateButtonEnabled;
        }
        if ((i & 4) != 0) {
            z2 = editGroupNameUiState.isNameValid;
        }
        if ((i & 8) != 0) {
            str2 = editGroupNameUiState.updatedName;
        }
        if ((i & 16) != 0) {
            th = editGroupNameUiState.error;
        }
        editGroupNameUiState.getClass();
        return new EditGroupNameUiState(str, z, z2, str2, th);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EditGroupNameUiState(name=");
        sb.append(this.name);
        sb.append(", updateButtonEnabled=");
        sb.append(this.updateButtonEnabled);
        sb.append(", isNameValid=");
        sb.append(this.isNameValid);
        sb.append(", updatedName=");
        sb.append(this.updatedName);
        sb.append(", error=");
        return AppUtils.appendErrorAndBuild(sb, this.error, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditGroupNameUiState)) {
            return false;
        }
        EditGroupNameUiState editGroupNameUiState = (EditGroupNameUiState) obj;
        if (!Intrinsics.areEqual(this.name, editGroupNameUiState.name)) {
            return false;
        }
        if (this.updateButtonEnabled != editGroupNameUiState.updateButtonEnabled) {
            return false;
        }
        if (this.isNameValid != editGroupNameUiState.isNameValid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedName, editGroupNameUiState.updatedName)) {
            return false;
        }
        // Throwable does not override equals, so unless a subclass does, errors match only when
        // they are the same object.
        if (!Intrinsics.areEqual(this.error, editGroupNameUiState.error)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier hash over the fields in declaration order, with a null string or null
     * error counting as 0. For the default state only isNameValid is true: 0, then 0, then
     * (0+1)*31 = 31, then 31*31 = 961, then 961 + 0 = 961.
     */
    public final int hashCode() {
        int i = (this.name == null ? 0 : this.name.hashCode()) * 31;
        // Booleans contribute 1 or 0
        int i2 = (i + (this.updateButtonEnabled ? 1 : 0)) * 31;
        int i3 = (i2 + (this.isNameValid ? 1 : 0)) * 31;
        int hashCode = (i3 + (this.updatedName == null ? 0 : this.updatedName.hashCode())) * 31;
        return hashCode + (this.error != null ? this.error.hashCode() : 0);
    }
}
