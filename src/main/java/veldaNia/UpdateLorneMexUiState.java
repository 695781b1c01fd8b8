/*
 * Immutable UI state for the update screen: title, available publish types, chosen publish type,
 * whether the update button is enabled, four one-shot dialog and event markers, and an error.
 * Changes are made through copy$default, which builds a new instance from a bit mask naming which
 * fields to keep. equals and hashCode cover all nine fields, so a state holder can tell whether a
 * new state differs.
 */
package veldaNia;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.PublishType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class UpdateLorneMexUiState {
    public final List availablePublishTypes;
    public final String liveTitle;
    public final Throwable error;
    /**
     * Each Unit field holds either null or Unit.INSTANCE, so it acts as a present-or-absent
     * marker.
     */
    public final Unit deleteCompletedEvent;
    public final Unit deleteDialog;
    public final PublishType publishType;
    public final boolean updateButtonEnabled;

    public final Unit publishTypesDialog;
    public final Unit updateCompletedEvent;

    public UpdateLorneMexUiState(String str, List list, PublishType publishType, boolean z, Unit unit, Unit unit2, Unit unit3, Unit unit4, Throwable th) {
        // Only the title and the list are required to be non-null; the publish type, markers and
        // error may all be null.
        Intrinsics.checkNotNullParameter(str, "liveTitle");
        Intrinsics.checkNotNullParameter(list, "availablePublishTypes");
        this.liveTitle = str;
        this.availablePublishTypes = list;
        this.publishType = publishType;
        this.updateButtonEnabled = z;
        this.publishTypesDialog = unit;
        this.deleteDialog = unit2;
        this.updateCompletedEvent = unit3;
        this.deleteCompletedEvent = unit4;
        this.error = th;
    }

    // Each set bit of the mask keeps the corresponding field of the source state
    public static UpdateLorneMexUiState copy$default(UpdateLorneMexUiState lorneMexUiState, String str, List list, PublishType publishType, boolean z, Unit unit, Unit unit2, Unit unit3, Unit unit4, Throwable th, int i) {
        String str2;
        List list2;
        PublishType publishType2;
        Unit unit5;
        Unit unit6;
        Unit unit7;
        Unit unit8;
        Throwable th2;
        // Bit order follows the constructor: 1 title, 2 list, 4 publish type, 8 button, 16 publish
        // types dialog, 32 delete dialog, 64 update completed, 128 delete completed, 256 error.
        // Mask 511 copies the source unchanged, and mask 0 uses every argument.
        if ((i & 1) != 0) {
            str2 = lorneMexUiState.liveTitle;
        } else {
            str2 = str;
        }
        if ((i & 2) != 0) {
            list2 = lorneMexUiState.availablePublishTypes;
        } else {
            list2 = list;
        }
        if ((i & 4) != 0) {
            publishType2 = lorneMexUiState.publishType;
        } else {
            publishType2 = publishType;
        }
        // The button flag reuses its parameter instead of a separate local.
        if ((i & 8) != 0) {
            z = lorneMexUiState.updateButtonEnabled;
        }
        if ((i & 16) != 0) {
            unit5 = lorneMexUiState.publishTypesDialog;
        } else {
            unit5 = unit;
        }
        if ((i & 32) != 0) {
            unit6 = lorneMexUiState.deleteDialog;
        } else {
            unit6 = unit2;
        }
        if ((i & 64) != 0) {
            unit7 = lorneMexUiState.updateCompletedEvent;
        } else {
            unit7 = unit3;
        }
        if ((i & 128) != 0) {
            unit8 = lorneMexUiState.deleteCompletedEvent;
        } else {
            unit8 = unit4;
        }
        if ((i & 256) != 0) {
            th2 = lorneMexUiState.error;
        } else {
            th2 = th;
        }
        // getClass() throws a NullPointerException for a null source even when a mask of 0 would
        // read none of its fields.
        lorneMexUiState.getClass();
        // A mask that clears bit 1 or 2 must supply a non-null title or list, or these checks
        // throw.
        Intrinsics.checkNotNullParameter(str2, "liveTitle");
        Intrinsics.checkNotNullParameter(list2, "availablePublishTypes");
        return new UpdateLorneMexUiState(str2, list2, publishType2, z, unit5, unit6, unit7, unit8, th2);
    }

    @Override
    public final int hashCode() {
        // Folds the nine fields in constructor order with multiplier 31; a null field adds 0 and a
        // true button flag adds 1.
        return (((((((((((((((this.liveTitle.hashCode() * 31) + this.availablePublishTypes.hashCode()) * 31) + (this.publishType == null ? 0 : this.publishType.hashCode())) * 31) + (this.updateButtonEnabled ? 1 : 0)) * 31) + (this.publishTypesDialog == null ? 0 : this.publishTypesDialog.hashCode())) * 31) + (this.deleteDialog == null ? 0 : this.deleteDialog.hashCode())) * 31) + (this.updateCompletedEvent == null ? 0 : this.updateCompletedEvent.hashCode())) * 31) + (this.deleteCompletedEvent == null ? 0 : this.deleteCompletedEvent.hashCode())) * 31) + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field by name, in constructor order.
        return "UpdateLorneMexUiState(liveTitle=" + this.liveTitle + ", availablePublishTypes=" + this.availablePublishTypes + ", publishType=" + this.publishType + ", updateButtonEnabled=" + this.updateButtonEnabled + ", publishTypesDialog=" + this.publishTypesDialog + ", deleteDialog=" + this.deleteDialog + ", updateCompletedEvent=" + this.updateCompletedEvent + ", deleteCompletedEvent=" + this.deleteCompletedEvent + ", error=" + this.error + ")";
    }

    /**
     * Bits of i: 1 sets the title to "", 4 sets the publish type to null, 2 takes CollectionsKt.emptyList() as the
     * list. The button starts disabled and all dialogs, events and error start null.
     */
    public UpdateLorneMexUiState(String str, PublishType publishType, int i) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? CollectionsKt.emptyList() : null, (i & 4) != 0 ? null : publishType, false, null, null, null, null, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is enough here because the class is final, so no subclass instance can match.
        if (!(obj instanceof UpdateLorneMexUiState)) {
            return false;
        }
        UpdateLorneMexUiState updateLorneMexUiState = (UpdateLorneMexUiState) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual((Object) this.liveTitle, (Object) updateLorneMexUiState.liveTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.availablePublishTypes, (Object) updateLorneMexUiState.availablePublishTypes)) {
            return false;
        }
        // The publish type is compared by reference; the other fields go through Intrinsics.areEqual.
        if (this.publishType != updateLorneMexUiState.publishType) {
            return false;
        }
        if (this.updateButtonEnabled != updateLorneMexUiState.updateButtonEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.publishTypesDialog, (Object) updateLorneMexUiState.publishTypesDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.deleteDialog, (Object) updateLorneMexUiState.deleteDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.updateCompletedEvent, (Object) updateLorneMexUiState.updateCompletedEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.deleteCompletedEvent, (Object) updateLorneMexUiState.deleteCompletedEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.error, (Object) updateLorneMexUiState.error)) {
            return false;
        }
        return true;
    }
}
