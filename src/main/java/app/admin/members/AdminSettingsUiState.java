/*
 * Immutable snapshot of the admin settings screen: paging load state, member list and count, two
 * optional dialog members, an optional deletion event and an optional error. New states come from
 * copy$default, which takes each field either from an existing state or from an argument, selected
 * by a bit mask. Equality, hashing and toString cover all seven fields, so two snapshots with
 * equal fields compare equal.
 */
package app.admin.members;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import agreeterms.ui.AppUtils;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;

import kotlin.Unit;

public final class AdminSettingsUiState {
    public final PagingLoadState loadState;
    /**
     * The list type is raw, so element types are not checked here.
     */
    public final List members;
    public final int membersCount;
    public final Member addAdminDialog;
    public final Member deleteAdminDialog;
    public final Unit adminDeletedEvent;
    public final Throwable error;

    /**
     * Only loadState and members are checked for null and throw if missing; the remaining five
     * reference fields may be null.
     */
    public AdminSettingsUiState(PagingLoadState loadState, List members, int membersCount, Member addAdminDialog, Member deleteAdminDialog, Unit adminDeletedEvent, Throwable error) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(members, "members");
        this.loadState = loadState;
        this.members = members;
        this.membersCount = membersCount;
        this.addAdminDialog = addAdminDialog;
        this.deleteAdminDialog = deleteAdminDialog;
        this.adminDeletedEvent = adminDeletedEvent;
        this.error = error;
    }

    /**
     * Bit values 1, 2, 4, 8, 16, 32 and 64 map in order to the seven fields, and a set bit keeps
     * the existing value. For example, mask 63 keeps the first six fields and replaces only error,
     * while mask 64 would keep only error.
     */
    public static AdminSettingsUiState copy$default(AdminSettingsUiState state, PagingLoadState loadState, ArrayList members, int membersCount, Member addAdminDialog, Member deleteAdminDialog, Unit adminDeletedEvent, Throwable error, int mask) {
        if ((mask & 1) != 0) {
            loadState = state.loadState;
        }
        // The members argument is used only when bit 2 is clear; otherwise it is replaced by the
        // existing list.
        List memberList = members;
        if ((mask & 2) != 0) {
            memberList = state.members;
        }
        if ((mask & 4) != 0) {
            membersCount = state.membersCount;
        }
        if ((mask & 8) != 0) {
            addAdminDialog = state.addAdminDialog;
        }
        if ((mask & 16) != 0) {
            deleteAdminDialog = state.deleteAdminDialog;
        }
        if ((mask & 32) != 0) {
            adminDeletedEvent = state.adminDeletedEvent;
        }
        if ((mask & 64) != 0) {
            error = state.error;
        }
        // Dereferencing state makes a null state fail here, before any new object is built.
        state.getClass();
        // These checks run after substitution, so a null loadState or members passed with its mask
        // bit clear throws instead of producing an invalid state.
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(memberList, "members");
        return new AdminSettingsUiState(loadState, memberList, membersCount, addAdminDialog, deleteAdminDialog, adminDeletedEvent, error);
    }

    @Override
    public final int hashCode() {
        // The hash combines fields in declaration order, multiplying the running total by 31
        // before each addition, and a null field contributes 0.
        int loadStateHash = this.loadState.hashCode() * 31;
        int membersHash = (this.members.hashCode() + loadStateHash) * 31;
        int countHash = (Integer.hashCode(this.membersCount) + membersHash) * 31;
        Member member = this.addAdminDialog;
        int addDialogHash = (countHash + (member == null ? 0 : member.hashCode())) * 31;
        int deleteDialogHash = (addDialogHash + (this.deleteAdminDialog == null ? 0 : this.deleteAdminDialog.hashCode())) * 31;
        int eventHash = (deleteDialogHash + (this.adminDeletedEvent == null ? 0 : this.adminDeletedEvent.hashCode())) * 31;
        return eventHash + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AdminSettingsUiState(loadState=");
        builder.append(this.loadState);
        builder.append(", members=");
        builder.append(this.members);
        builder.append(", membersCount=");
        builder.append(this.membersCount);
        builder.append(", addAdminDialog=");
        builder.append(this.addAdminDialog);
        builder.append(", deleteAdminDialog=");
        builder.append(this.deleteAdminDialog);
        builder.append(", adminDeletedEvent=");
        builder.append(this.adminDeletedEvent);
        builder.append(", error=");
        // The error and the closing parenthesis are appended by AppUtils.appendErrorAndBuild,
        // which returns the finished string.
        return AppUtils.appendErrorAndBuild(builder, this.error, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdminSettingsUiState)) {
            return false;
        }
        AdminSettingsUiState other = (AdminSettingsUiState) obj;
        // Fields are compared in declaration order with null-tolerant equality, and comparison
        // stops at the first mismatch.
        return Intrinsics.areEqual(this.loadState, other.loadState) && Intrinsics.areEqual(this.members, other.members) && this.membersCount == other.membersCount && Intrinsics.areEqual(this.addAdminDialog, other.addAdminDialog) && Intrinsics.areEqual(this.deleteAdminDialog, other.deleteAdminDialog) && Intrinsics.areEqual(this.adminDeletedEvent, other.adminDeletedEvent) && Intrinsics.areEqual(this.error, other.error);
    }
}
