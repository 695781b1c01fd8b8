/*
 * Holds the state of a paged group feed: the load state, the list of feed rows and an optional
 * error, all in final fields. The constructor requires loadState and feeds to be non-null, while
 * error may be null. copy builds a new state from an existing one plus replacement values. equals,
 * hashCode and toString cover all three fields, so two states with the same content compare equal.
 */
package app.group.feed;


import agreeterms.ui.AppUtils;

import app.settings.Checks;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;

public final class GroupFeedsUiState {
    /**
     * May be null, and equals and hashCode accept that.
     */
    public final Throwable error;
    public final List feeds;
    public final PagingLoadState loadState;

    public GroupFeedsUiState(Throwable error, List feeds, PagingLoadState loadState) {
        Checks.requireNonNullParam(loadState, "loadState");
        Checks.requireNonNullParam(feeds, "feeds");
        this.loadState = loadState;
        this.feeds = feeds;
        this.error = error;
    }

    // Each set bit of mask takes that value from groupFeedsUiState instead of the argument.
    public static GroupFeedsUiState copy(GroupFeedsUiState groupFeedsUiState, PagingLoadState pagingLoadState, ArrayList list, Throwable error, int mask) {
        // Example: with mask 3, loadState and feeds come from the source and the error argument is
        // kept as passed, even when it is null.
        List feedList = list;
        if ((mask & 1) != 0) {
            pagingLoadState = groupFeedsUiState.loadState;
        }
        if ((mask & 2) != 0) {
            feedList = groupFeedsUiState.feeds;
        }
        if ((mask & 4) != 0) {
            error = groupFeedsUiState.error;
        }
        // Dereferences the source, so a null source fails here with a NullPointerException even
        // when mask is 0 and no field is read from it.
        groupFeedsUiState.getClass();
        Checks.requireNonNullParam(pagingLoadState, "loadState");
        Checks.requireNonNullParam(feedList, "feeds");
        return new GroupFeedsUiState(error, feedList, pagingLoadState);
    }

    @Override
    public final int hashCode() {
        // The hash is (feeds + loadState*31)*31, and the error's hash is then added, or nothing
        // when error is null.
        int hashList = (this.feeds.hashCode() + this.loadState.hashCode() * 31) * 31;
        Throwable error = this.error;
        if (error == null) {
            return hashList;
        }
        return hashList + error.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupFeedsUiState(loadState=");
        sb.append(this.loadState);
        sb.append(", feeds=");
        sb.append(this.feeds);
        sb.append(", error=");
        return AppUtils.appendErrorAndBuild(sb, this.error, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupFeedsUiState)) {
            return false;
        }
        // Fields are compared with Checks.isEqual in the order loadState, feeds, error, and the
        // first mismatch returns false.
        if (!Checks.isEqual(this.loadState, ((GroupFeedsUiState) obj).loadState)) {
            return false;
        }
        if (!Checks.isEqual(this.feeds, ((GroupFeedsUiState) obj).feeds)) {
            return false;
        }
        if (!Checks.isEqual(this.error, ((GroupFeedsUiState) obj).error)) {
            return false;
        }
        return true;
    }
}
