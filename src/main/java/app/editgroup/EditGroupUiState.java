/*
 * Immutable state for the edit group screen: a load state, four text fields, two switch values
 * with their enabled flags, two Unit event fields and an error. Changes are made through
 * copy$default, which builds a new instance from an existing one and a bit mask. The exception
 * handlers in this package replace the view model's uiState with such copies. equals, hashCode and
 * toString each cover all twelve fields in the same order, so two states are equal only when every
 * field matches.
 */
package app.editgroup;

import agreeterms.ui.AppUtils;


import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.LoadState;

import kotlin.Unit;

public final class EditGroupUiState {
    public final boolean isLiveLimited;
    public final boolean isLiveLimitedSwitchEnabled;
    public final boolean isPublic;
    public final boolean isPublicSwitchEnabled;
    public final LoadState loadState;
    public final String name;
    public final String screenName;
    public final String imageUrl;
    public final String description;
    /**
     * Unit has a single instance, so these two fields carry only presence: null, or set.
     */
    public final Unit deleteDialog;
    public final Unit groupDeletedEvent;
    public final Throwable error;

    /** Bits of {@code i} set to 1 select the default value of the matching field. */
    public static EditGroupUiState copy$default(EditGroupUiState editGroupUiState, LoadState loadState, String str, String str2, String str3, String str4, boolean z, boolean z2, boolean z3, boolean z4, Unit unit, Unit unit2, Throwable th, int i) {
        // A set bit keeps the field from editGroupUiState and a clear bit takes the argument, with
        // bit 0 for loadState up to bit 11 for error. For example, mask 2046 replaces only
        // loadState and error.
        LoadState loadState2 = (i & 1) != 0 ? editGroupUiState.loadState : loadState;
        String str5 = (i & 2) != 0 ? editGroupUiState.name : str;
        String str6 = (i & 4) != 0 ? editGroupUiState.screenName : str2;
        String str7 = (i & 8) != 0 ? editGroupUiState.imageUrl : str3;
        String str8 = (i & 16) != 0 ? editGroupUiState.description : str4;
        boolean z5 = (i & 32) != 0 ? editGroupUiState.isPublic : z;
        boolean z6 = (i & 64) != 0 ? editGroupUiState.isLiveLimited : z2;
        boolean z7 = (i & 128) != 0 ? editGroupUiState.isPublicSwitchEnabled : z3;
        boolean z8 = (i & 256) != 0 ? editGroupUiState.isLiveLimitedSwitchEnabled : z4;
        Unit unit3 = (i & 512) != 0 ? editGroupUiState.deleteDialog : unit;
        Unit unit4 = (i & 1024) != 0 ? editGroupUiState.groupDeletedEvent : unit2;
        Throwable th2 = (i & 2048) != 0 ? editGroupUiState.error : th;
        // Dereferences the source state, so a null one throws even with mask 0, where no field
        // above was read.
        editGroupUiState.getClass();
        // These checks run on the merged values. A null argument passes when its bit keeps the
        // existing value and throws when its bit is clear.
        Intrinsics.checkNotNullParameter(loadState2, "loadState");
        Intrinsics.checkNotNullParameter(str5, "name");
        Intrinsics.checkNotNullParameter(str6, "screenName");
        Intrinsics.checkNotNullParameter(str7, "imageUrl");
        Intrinsics.checkNotNullParameter(str8, "description");
        return new EditGroupUiState(loadState2, str5, str6, str7, str8, z5, z6, z7, z8, unit3, unit4, th2);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, booleans counting 1 or 0 and
        // null nullable fields 0. Enum hashCode is identity based, so the result can differ
        // between process runs.
        int iF = (this.description.hashCode() + (this.imageUrl.hashCode() + (this.screenName.hashCode() + (this.name.hashCode() + this.loadState.hashCode() * 31) * 31) * 31) * 31) * 31;
        boolean z = this.isPublic;
        int i = this.isPublic ? 1 : 0;
        int i2 = (iF + i) * 31;
        int i3 = this.isLiveLimited ? 1 : 0;
        int i4 = (i2 + i3) * 31;
        int i5 = this.isPublicSwitchEnabled ? 1 : 0;
        int i6 = (i4 + i5) * 31;
        int i7 = (i6 + (this.isLiveLimitedSwitchEnabled ? 1 : 0)) * 31;
        int iHashCode = (i7 + (this.deleteDialog == null ? 0 : this.deleteDialog.hashCode())) * 31;
        int iHashCode2 = (iHashCode + (this.groupDeletedEvent == null ? 0 : this.groupDeletedEvent.hashCode())) * 31;
        return iHashCode2 + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditGroupUiState(loadState=");
        sb.append(this.loadState);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", screenName=");
        sb.append(this.screenName);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", isPublic=");
        sb.append(this.isPublic);
        sb.append(", isLiveLimited=");
        sb.append(this.isLiveLimited);
        sb.append(", isPublicSwitchEnabled=");
        sb.append(this.isPublicSwitchEnabled);
        sb.append(", isLiveLimitedSwitchEnabled=");
        sb.append(this.isLiveLimitedSwitchEnabled);
        sb.append(", deleteDialog=");
        sb.append(this.deleteDialog);
        sb.append(", groupDeletedEvent=");
        sb.append(this.groupDeletedEvent);
        sb.append(", error=");
        return AppUtils.appendErrorAndBuild(sb, this.error, ")");
    }

    public EditGroupUiState(LoadState loadState, String str, String str2, String str3, String str4, boolean z, boolean z2, boolean z3, boolean z4, Unit unit, Unit unit2, Throwable th) {
        this.loadState = loadState;
        this.name = str;
        this.screenName = str2;
        this.imageUrl = str3;
        this.description = str4;
        this.isPublic = z;
        this.isLiveLimited = z2;
        this.isPublicSwitchEnabled = z3;
        this.isLiveLimitedSwitchEnabled = z4;
        this.deleteDialog = unit;
        this.groupDeletedEvent = unit2;
        this.error = th;
    }

    /** Bits of {@code i} select the default values; the image URL is empty only when bit 8 is set. */
    public EditGroupUiState(LoadState loadState, String str, String str2, String str3, int i) {
        // The third string lands in description, isPublic is bit 5 itself, isLiveLimited is always
        // false, and the events and error start null. For example, i = 33 gives LOADING whatever
        // loadState was passed, and isPublic true with both switches disabled.
        this((i & 1) != 0 ? LoadState.LOADING : loadState, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? "" : str2,
                (i & 8) != 0 ? "" : null, (i & 16) != 0 ? "" : str3, (i & 32) != 0, false, (i & 128) != 0,
                (i & 256) != 0, null, null, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditGroupUiState)) {
            return false;
        }
        EditGroupUiState editGroupUiState = (EditGroupUiState) obj;
        // Enum constants are singletons, so reference comparison is enough for loadState. The
        // remaining fields use Intrinsics.areEqual, which treats two nulls as equal.
        if (this.loadState != editGroupUiState.loadState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, editGroupUiState.name) || !Intrinsics.areEqual(this.screenName, editGroupUiState.screenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, editGroupUiState.imageUrl) || !Intrinsics.areEqual(this.description, editGroupUiState.description)) {
            return false;
        }
        if (this.isPublic != editGroupUiState.isPublic || this.isLiveLimited != editGroupUiState.isLiveLimited) {
            return false;
        }
        if (this.isPublicSwitchEnabled != editGroupUiState.isPublicSwitchEnabled || this.isLiveLimitedSwitchEnabled != editGroupUiState.isLiveLimitedSwitchEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleteDialog, editGroupUiState.deleteDialog) || !Intrinsics.areEqual(this.groupDeletedEvent, editGroupUiState.groupDeletedEvent)) {
            return false;
        }
        // Throwable does not override equals, so two states holding different exception objects
        // are unequal even when the messages match.
        return Intrinsics.areEqual(this.error, editGroupUiState.error);
    }
}
