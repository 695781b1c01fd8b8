/*
 * Immutable state for a group comments list: the paging load state, the comments, two flags and
 * the last error. copy$default makes a changed copy, and equals, hashCode and toString all cover
 * the five fields, so two states with equal fields count as the same.
 */
package app.group.comments;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;

import agreeterms.ui.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GroupCommentsUiState {
    public final List comments;
    public final Throwable error;
    public final boolean filterComments;
    public final boolean isPrivateContents;
    public final PagingLoadState loadState;

    /**
     * loadState and comments must not be null, while error may be null when there is no failure.
     */
    public GroupCommentsUiState(PagingLoadState pagingLoadState, List comments, boolean isPrivateContents, boolean filterComments, Throwable error) {
        Intrinsics.checkNotNullParameter(pagingLoadState, "loadState");
        Intrinsics.checkNotNullParameter(comments, "comments");
        this.loadState = pagingLoadState;
        this.comments = comments;
        this.isPrivateContents = isPrivateContents;
        this.filterComments = filterComments;
        this.error = error;
    }

    // Each set bit in the mask keeps the current value of the matching field.
    public static GroupCommentsUiState copy$default(GroupCommentsUiState groupCommentsUiState, PagingLoadState pagingLoadState, List comments, boolean isPrivateContents, boolean filterComments, Throwable error, int mask) {
        // Example: mask 30 sets bits 2, 4, 8 and 16, so only the load state comes from the
        // argument and comments, both flags and error are kept.
        if ((mask & 1) != 0) {
            pagingLoadState = groupCommentsUiState.loadState;
        }
        PagingLoadState newLoadState = pagingLoadState;
        if ((mask & 2) != 0) {
            comments = groupCommentsUiState.comments;
        }
        List newComments = comments;
        if ((mask & 4) != 0) {
            isPrivateContents = groupCommentsUiState.isPrivateContents;
        }
        boolean newIsPrivateContents = isPrivateContents;
        if ((mask & 8) != 0) {
            filterComments = groupCommentsUiState.filterComments;
        }
        boolean newFilterComments = filterComments;
        if ((mask & 16) != 0) {
            error = groupCommentsUiState.error;
        }
        // Throws if the source state is null.
        groupCommentsUiState.getClass();
        // The values are checked after merging, so a null argument passes whenever its mask bit
        // keeps the current value.
        Intrinsics.checkNotNullParameter(newLoadState, "loadState");
        Intrinsics.checkNotNullParameter(newComments, "comments");
        return new GroupCommentsUiState(newLoadState, newComments, newIsPrivateContents, newFilterComments, error);
    }

    @Override
    public final int hashCode() {
        // loadState is folded in first, then comments, then both flags as 1 or 0, each step times
        // 31. This matches the fields that equals compares, so equal states give equal hashes.
        int commentsHash = (this.comments.hashCode() + this.loadState.hashCode() * 31) * 31;
        int flagsHash = (((commentsHash + (this.isPrivateContents ? 1 : 0)) * 31) + (this.filterComments ? 1 : 0)) * 31;
        Throwable error = this.error;
        return flagsHash + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        // AppUtils.appendErrorAndBuild is given the error and the closing text to finish the
        // string.
        return AppUtils.appendErrorAndBuild(new StringBuilder("GroupCommentsUiState(loadState=").append(this.loadState).append(", comments=").append(this.comments).append(", isPrivateContents=").append(this.isPrivateContents).append(", filterComments=").append(this.filterComments).append(", error="), this.error, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupCommentsUiState)) {
            return false;
        }
        GroupCommentsUiState groupCommentsUiState = (GroupCommentsUiState) obj;
        // comments are compared with List equals, so two lists with equal elements in the same
        // order count as the same.
        return Intrinsics.areEqual(this.loadState, groupCommentsUiState.loadState) && Intrinsics.areEqual(this.comments, groupCommentsUiState.comments) && this.isPrivateContents == groupCommentsUiState.isPrivateContents && this.filterComments == groupCommentsUiState.filterComments && Intrinsics.areEqual(this.error, groupCommentsUiState.error);
    }
}
