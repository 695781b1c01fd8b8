/*
 * Immutable value event that carries a nullable user id, with equality, hashing and toString based
 * only on that id.
 */
package app.event2;

import kotlin.jvm.internal.Intrinsics;

/**
 * アカウントのステータスが変更されたことを知らせるイベント
 */
public final class AccountStatusChangedEvent {
    public final Integer userId;

    public AccountStatusChangedEvent(Integer userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountStatusChangedEvent)) {
            return false;
        }
        // Intrinsics.areEqual treats two null ids as equal and otherwise falls back to
        // Integer.equals.
        return Intrinsics.areEqual(this.userId, ((AccountStatusChangedEvent) obj).userId);
    }

    @Override
    public final int hashCode() {
        Integer userId = this.userId;
        // A null id hashes to 0, which keeps hashing consistent with the null-tolerant equality
        // above.
        if (userId == null) {
            return 0;
        }
        return userId.hashCode();
    }

    @Override
    public final String toString() {
        return "AccountStatusChangedEvent(userId=" + this.userId + ")";
    }
}
