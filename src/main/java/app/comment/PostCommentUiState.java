/*
 * Immutable value for the comment screen's state: a posting flag, a delete-dialog marker, payloads
 * for posted, updated and deleted comments, and the last error. copy$default builds a changed copy
 * by taking each field either from an old state or from its arguments. equals, hashCode and
 * toString cover all six fields.
 */
package app.comment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.response.GroupComment;

public final class PostCommentUiState {
    public final boolean commentPosting;
    public final Unit commentDeletedEvent;
    public final GroupComment commentPostedEvent;
    public final GroupComment commentUpdatedEvent;
    public final Unit deleteCommentDialog;
    public final Throwable error;

    /**
     * Argument order is posting, deleteCommentDialog, posted, updated, deleted, error, which
     * differs from the field declaration order. copy$default and every caller pass values in this
     * order.
     */
    public PostCommentUiState(boolean z, Unit unit, GroupComment groupComment, GroupComment groupComment2, Unit unit2, Throwable th) {
        this.commentPosting = z;
        this.deleteCommentDialog = unit;
        this.commentPostedEvent = groupComment;
        this.commentUpdatedEvent = groupComment2;
        this.commentDeletedEvent = unit2;
        this.error = th;
    }

    // Each set bit in mask keeps the corresponding value of state instead of the given one
    public static PostCommentUiState copy$default(PostCommentUiState state, boolean z, Unit unit, GroupComment groupComment, GroupComment groupComment2, Unit unit2, Throwable th, int mask) {
        // Bits: 1 posting, 2 dialog, 4 posted, 8 updated, 0x10 deleted, 0x20 error. For example,
        // mask 30 (0x1E) keeps the dialog and all three events from state and takes posting and
        // error from the arguments.
        boolean commentPosting = (mask & 1) != 0 ? state.commentPosting : z;
        Unit deleteCommentDialog = (mask & 2) != 0 ? state.deleteCommentDialog : unit;
        GroupComment commentPostedEvent = (mask & 4) != 0 ? state.commentPostedEvent : groupComment;
        GroupComment commentUpdatedEvent = (mask & 8) != 0 ? state.commentUpdatedEvent : groupComment2;
        Unit commentDeletedEvent = (mask & 0x10) != 0 ? state.commentDeletedEvent : unit2;
        // A clear bit uses the argument even when it is null, so passing null with that bit clear
        // erases the field. Mask 0x3F returns an equal copy.
        Throwable error = (mask & 0x20) != 0 ? state.error : th;
        return new PostCommentUiState(commentPosting, deleteCommentDialog, commentPostedEvent, commentUpdatedEvent, commentDeletedEvent, error);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostCommentUiState)) {
            return false;
        }
        PostCommentUiState postCommentUiState = (PostCommentUiState) obj;
        // areEqual tolerates null on either side. The error is compared with Throwable's equals,
        // which is identity by default, so two distinct exception objects make the states unequal.
        return this.commentPosting == postCommentUiState.commentPosting && Intrinsics.areEqual(this.deleteCommentDialog, postCommentUiState.deleteCommentDialog) && Intrinsics.areEqual(this.commentPostedEvent, postCommentUiState.commentPostedEvent) && Intrinsics.areEqual(this.commentUpdatedEvent, postCommentUiState.commentUpdatedEvent) && Intrinsics.areEqual(this.commentDeletedEvent, postCommentUiState.commentDeletedEvent) && Intrinsics.areEqual(this.error, postCommentUiState.error);
    }

    public final int hashCode() {
        // Uses the usual 31 multiplier over the same six fields as equals. A null field adds 0 and
        // a true flag adds 1, so equal states hash alike.
        int i2 = (this.commentPosting ? 1 : 0) * 31;
        int hashCode = (i2 + (this.deleteCommentDialog == null ? 0 : this.deleteCommentDialog.hashCode())) * 31;
        int hashCode2 = (hashCode + (this.commentPostedEvent == null ? 0 : this.commentPostedEvent.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.commentUpdatedEvent == null ? 0 : this.commentUpdatedEvent.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (this.commentDeletedEvent == null ? 0 : this.commentDeletedEvent.hashCode())) * 31;
        return hashCode4 + (this.error != null ? this.error.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PostCommentUiState(commentPosting=");
        sb.append(this.commentPosting);
        sb.append(", deleteCommentDialog=");
        sb.append(this.deleteCommentDialog);
        sb.append(", commentPostedEvent=");
        sb.append(this.commentPostedEvent);
        sb.append(", commentUpdatedEvent=");
        sb.append(this.commentUpdatedEvent);
        sb.append(", commentDeletedEvent=");
        sb.append(this.commentDeletedEvent);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
