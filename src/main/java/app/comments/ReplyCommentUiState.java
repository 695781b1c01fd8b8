/*
 * Immutable snapshot of the reply comment screen. It holds an overall load state, separate paging
 * states for the previous and next pages, refreshing and posting flags, the root comment, a reply
 * count, three event fields and the last error. New states are made by copy$default, which merges
 * chosen arguments into a copy of an existing state. equals and hashCode cover all eleven fields,
 * so two states with the same values compare equal.
 */
package app.comments;

import app.group.comments.GroupCommentUiModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;

public final class ReplyCommentUiState {

	/**
	 * Must be non-null, like both paging states below; equals compares it by reference.
	 */
	public final LoadState loadState;
	public final PagingLoadState previousPageLoadState;
	public final PagingLoadState nextPageLoadState;
	public final boolean refreshing;
	/**
	 * rootComment, scrollToPositionEvent, both Unit events and error may be null; null adds 0 to
	 * hashCode and equals only null.
	 */
	public final GroupCommentUiModel rootComment;
	public final int replyCommentsCount;
	public final boolean commentPosting;
	public final Integer scrollToPositionEvent;
	public final Unit commentPostedEvent;
	public final Unit commentDeletedEvent;
	public final Throwable error;

	/**
	 * Throws if loadState, previousPageLoadState or nextPageLoadState is null; the fields keep the
	 * callers' references as given.
	 */
	public ReplyCommentUiState(LoadState loadState, PagingLoadState previousPageLoadState, PagingLoadState nextPageLoadState, boolean refreshing, GroupCommentUiModel rootComment, int replyCommentsCount, boolean commentPosting, Integer scrollToPositionEvent, Unit commentPostedEvent, Unit commentDeletedEvent, Throwable error) {
		Intrinsics.checkNotNullParameter(loadState, "loadState");
		Intrinsics.checkNotNullParameter(previousPageLoadState, "previousPageLoadState");
		Intrinsics.checkNotNullParameter(nextPageLoadState, "nextPageLoadState");
		this.loadState = loadState;
		this.previousPageLoadState = previousPageLoadState;
		this.nextPageLoadState = nextPageLoadState;
		this.refreshing = refreshing;
		this.rootComment = rootComment;
		this.replyCommentsCount = replyCommentsCount;
		this.commentPosting = commentPosting;
		this.scrollToPositionEvent = scrollToPositionEvent;
		this.commentPostedEvent = commentPostedEvent;
		this.commentDeletedEvent = commentDeletedEvent;
		this.error = error;
	}

	@Override
	public final int hashCode() {
		// Folds the fields in equals order with multiplier 31, counting booleans as 1 or 0, so
		// equal states give equal hashes; the int arithmetic wraps on overflow.
		int result = this.loadState.hashCode() * 31;
		result = (previousPageLoadState.hashCode() + result) * 31;
		result = (nextPageLoadState.hashCode() + result) * 31;
		result = (result + (this.refreshing ? 1 : 0)) * 31;
		result = (result + (this.rootComment == null ? 0 : this.rootComment.hashCode())) * 31;
		result = (result + this.replyCommentsCount) * 31;
		result = (result + (this.commentPosting ? 1 : 0)) * 31;
		result = (result + (this.scrollToPositionEvent == null ? 0 : this.scrollToPositionEvent.hashCode())) * 31;
		result = (result + (this.commentPostedEvent == null ? 0 : this.commentPostedEvent.hashCode())) * 31;
		result = (result + (this.commentDeletedEvent == null ? 0 : this.commentDeletedEvent.hashCode())) * 31;
		return result + (this.error == null ? 0 : this.error.hashCode());
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		// Lists every field by name in declaration order.
		sb.append("ReplyCommentUiState(loadState=").append(this.loadState).append(", previousPageLoadState=").append(this.previousPageLoadState).append(", nextPageLoadState=").append(this.nextPageLoadState).append(", refreshing=").append(this.refreshing).append(", rootComment=").append(this.rootComment).append(", replyCommentsCount=").append(this.replyCommentsCount).append(", commentPosting=").append(this.commentPosting).append(", scrollToPositionEvent=").append(this.scrollToPositionEvent).append(", commentPostedEvent=").append(this.commentPostedEvent).append(", commentDeletedEvent=").append(this.commentDeletedEvent).append(", error=");
		sb.append(this.error).append(")");
		String result = sb.toString();
		return result;
	}

	/**
	 * Mask bits 1, 2, 4 up to 1024 match the eleven fields in constructor order; a set bit keeps
	 * that field from replyCommentUiState and a clear bit takes the argument instead. For example,
	 * mask 2046 keeps all but bit 1, so only loadState is replaced, and 2047 returns a state equal
	 * to the source.
	 */
	public static ReplyCommentUiState copy$default(ReplyCommentUiState replyCommentUiState, LoadState loadState, PagingLoadState pagingLoadState, PagingLoadState pagingLoadState2, boolean refreshing, GroupCommentUiModel groupCommentUiModel, int replyCommentsCount, boolean posting, Integer integer, Unit unit, Unit unit2, Throwable throwable, int mask) {
		LoadState loadState2 = (mask & 1) != 0 ? replyCommentUiState.loadState : loadState;
		PagingLoadState pagingLoadState3 = (mask & 2) != 0 ? replyCommentUiState.previousPageLoadState : pagingLoadState;
		PagingLoadState pagingLoadState4 = (mask & 4) != 0 ? replyCommentUiState.nextPageLoadState : pagingLoadState2;
		boolean refreshing2 = (mask & 8) != 0 ? replyCommentUiState.refreshing : refreshing;
		GroupCommentUiModel groupCommentUiModel2 = (mask & 16) != 0 ? replyCommentUiState.rootComment : groupCommentUiModel;
		int replyCommentsCount2 = (mask & 32) != 0 ? replyCommentUiState.replyCommentsCount : replyCommentsCount;
		boolean posting2 = (mask & 64) != 0 ? replyCommentUiState.commentPosting : posting;
		Integer integer2 = (mask & 128) != 0 ? replyCommentUiState.scrollToPositionEvent : integer;
		Unit unit3 = (mask & 256) != 0 ? replyCommentUiState.commentPostedEvent : unit;
		Unit unit4 = (mask & 512) != 0 ? replyCommentUiState.commentDeletedEvent : unit2;
		Throwable throwable2 = (mask & 1024) != 0 ? replyCommentUiState.error : throwable;
		// These checks see the merged values, so clearing a bit for a required field while passing
		// null for it throws here.
		Intrinsics.checkNotNullParameter(loadState2, "loadState");
		Intrinsics.checkNotNullParameter(pagingLoadState3, "previousPageLoadState");
		Intrinsics.checkNotNullParameter(pagingLoadState4, "nextPageLoadState");
		return new ReplyCommentUiState(loadState2, pagingLoadState3, pagingLoadState4, refreshing2, groupCommentUiModel2, replyCommentsCount2, posting2, integer2, unit3, unit4, throwable2);
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof ReplyCommentUiState)) {
			return false;
		}
		ReplyCommentUiState replyCommentUiState = (ReplyCommentUiState) object;
		// Reference comparison: the two loadState values match only when they are the same
		// instance.
		if (this.loadState != replyCommentUiState.loadState) {
			return false;
		}
		// areEqual accepts nulls and otherwise defers to equals.
		if (!Intrinsics.areEqual(this.previousPageLoadState, replyCommentUiState.previousPageLoadState)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.nextPageLoadState, replyCommentUiState.nextPageLoadState)) {
			return false;
		}
		if (this.refreshing != replyCommentUiState.refreshing) {
			return false;
		}
		if (!Intrinsics.areEqual(this.rootComment, replyCommentUiState.rootComment)) {
			return false;
		}
		if (this.replyCommentsCount != replyCommentUiState.replyCommentsCount) {
			return false;
		}
		if (this.commentPosting != replyCommentUiState.commentPosting) {
			return false;
		}
		if (!Intrinsics.areEqual(this.scrollToPositionEvent, replyCommentUiState.scrollToPositionEvent)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.commentPostedEvent, replyCommentUiState.commentPostedEvent)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.commentDeletedEvent, replyCommentUiState.commentDeletedEvent)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.error, replyCommentUiState.error)) {
			return false;
		}
		return true;
	}
}
