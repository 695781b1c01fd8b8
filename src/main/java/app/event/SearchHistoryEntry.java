/*
 * Immutable record of one search: its category, keyword and timestamp. equals and hashCode cover
 * all three, so equal searches match in sets and maps. The constructor rejects a null category or
 * keyword.
 */
package app.event;


import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.SearchCategory;

/**
 * 検索履歴を表現する型です。
 */
public final class SearchHistoryEntry {

    /**
     * 検索カテゴリです。
     */
    public final SearchCategory category;

    /**
     * 検索キーワードです。
     */
    public final String keyword;

    /**
     * 検索を行った時刻です。
     */
    public final long timestamp;

    public SearchHistoryEntry(final SearchCategory category, final String keyword, final long timestamp) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.category = category;
        this.keyword = keyword;
        this.timestamp = timestamp;
    }

    @Override
    public int hashCode() {
        // Combines category, then keyword, then timestamp with multiplier 31: (category*31 +
        // keyword)*31 + Long.hashCode(timestamp).
        final int hash = (this.keyword.hashCode() + this.category.hashCode() * 31) * 31;
        return Long.hashCode(this.timestamp) + hash;
    }

    @Override
    public String toString() {
        // The printed label reads SearchHistory rather than the class name.
        return new StringBuilder("SearchHistory(category=").append(this.category).append(", keyword=").append(this.keyword)
                .append(", timestamp=").append(this.timestamp).append(")").toString();
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof final SearchHistoryEntry searchHistoryEntry)) {
            return false;
        }
        // The category is compared by reference identity, while the keyword uses value equality.
        if (this.category != searchHistoryEntry.category) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyword, searchHistoryEntry.keyword)) {
            return false;
        }
        return this.timestamp == searchHistoryEntry.timestamp;
    }
}
