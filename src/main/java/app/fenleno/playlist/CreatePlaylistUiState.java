/*
 * Immutable state for a playlist creation form: title and description text, visibility, title
 * validity, per-field error messages, a load state and a failure. Callers derive new states
 * through copy$default, which takes any argument whose mask bit is set from an existing state
 * instead. The value-based equals and hashCode let two states with identical fields compare equal.
 */
package app.fenleno.playlist;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.LoadState;

import agreeterms.ui.AppUtils;

public final class CreatePlaylistUiState {
    public final String description;
    public final String descriptionError;
    public final Throwable error;
    public final boolean isPublic;
    public final boolean isTitleValid;
    /**
     * Compared by reference in equals rather than with equals().
     */
    public final LoadState loadState;
    public final String title;
    public final String titleError;

    /**
     * Starting state: empty title, public, title not yet valid, and every nullable field null,
     * including loadState.
     */
    public CreatePlaylistUiState() {
        this("", null, true, false, null, null, null, null);
    }

    /**
     * Each bit of i marks one argument as defaulted, in declaration order from bit 1 for title up
     * to bit 128 for error, and that field is copied from the source state. For example, i = 65 (1
     * + 64) keeps the source title and loadState and uses the passed values for the other six.
     */
    public static CreatePlaylistUiState copy$default(CreatePlaylistUiState createPlaylistUiState, String str, String str2, boolean z, boolean z2, String str3, String str4, LoadState loadState2, Throwable th, int i) {
        if ((i & 1) != 0) {
            str = createPlaylistUiState.title;
        }
        if ((i & 2) != 0) {
            str2 = createPlaylistUiState.description;
        }
        if ((i & 4) != 0) {
            z = createPlaylistUiState.isPublic;
        }
        if ((i & 8) != 0) {
            z2 = createPlaylistUiState.isTitleValid;
        }
        if ((i & 16) != 0) {
            str3 = createPlaylistUiState.titleError;
        }
        if ((i & 32) != 0) {
            str4 = createPlaylistUiState.descriptionError;
        }
        if ((i & 64) != 0) {
            loadState2 = createPlaylistUiState.loadState;
        }
        if ((i & 128) != 0) {
            th = createPlaylistUiState.error;
        }
        // Throws NullPointerException for a null source state; with any mask bit set, the field
        // reads above would already have thrown.
        createPlaylistUiState.getClass();
        // Title must be non-null even after defaulting, so passing null with bit 1 clear throws.
        Intrinsics.checkNotNullParameter(str, "title");
        return new CreatePlaylistUiState(str, str2, z, z2, str3, str4, loadState2, th);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreatePlaylistUiState(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", isPublic=");
        sb.append(this.isPublic);
        sb.append(", isTitleValid=");
        sb.append(this.isTitleValid);
        sb.append(", titleError=");
        sb.append(this.titleError);
        sb.append(", descriptionError=");
        sb.append(this.descriptionError);
        sb.append(", loadState=");
        sb.append(this.loadState);
        sb.append(", error=");
        // The error and closing parenthesis are appended and the string is built by
        // AppUtils.appendErrorAndBuild.
        return AppUtils.appendErrorAndBuild(sb, this.error, ")");
    }

    /**
     * Rejects a null title; every other field may be null.
     */
    public CreatePlaylistUiState(String str, String str2, boolean z, boolean z2, String str3, String str4, LoadState loadState2, Throwable th) {
        Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
        this.description = str2;
        this.isPublic = z;
        this.isTitleValid = z2;
        this.titleError = str3;
        this.descriptionError = str4;
        this.loadState = loadState2;
        this.error = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreatePlaylistUiState)) {
            return false;
        }
        CreatePlaylistUiState createPlaylistUiState = (CreatePlaylistUiState) obj;
        if (!Intrinsics.areEqual(this.title, createPlaylistUiState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, createPlaylistUiState.description)) {
            return false;
        }
        if (this.isPublic != createPlaylistUiState.isPublic) {
            return false;
        }
        if (this.isTitleValid != createPlaylistUiState.isTitleValid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleError, createPlaylistUiState.titleError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descriptionError, createPlaylistUiState.descriptionError)) {
            return false;
        }
        if (this.loadState != createPlaylistUiState.loadState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, createPlaylistUiState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over all eight fields in declaration order, with null
        // counting as 0 and booleans as 1 or 0, matching the fields equals compares.
        int hashCode = this.title.hashCode() * 31;
        int i = 0;
        int i2 = (hashCode + (this.description == null ? 0 : this.description.hashCode())) * 31;
        int i3 = this.isPublic ? 1 : 0;
        int i4 = (i2 + i3) * 31;
        int i5 = this.isTitleValid ? 1 : 0;
        int i6 = (i4 + i5) * 31;
        int i7 = (i6 + (this.titleError == null ? 0 : this.titleError.hashCode())) * 31;
        int hashCode2 = (i7 + (this.descriptionError == null ? 0 : this.descriptionError.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.loadState == null ? 0 : this.loadState.hashCode())) * 31;
        return hashCode3 + (this.error != null ? this.error.hashCode() : i);
    }
}
