/*
 * Immutable value event that names the removed recommended user by id. Two events are equal
 * exactly when their ids match, and the hash is the id's own int hash.
 */
package app.event2;

/**
 * おすすめユーザーが削除されたことを知らせるイベント
 */
public final class RecommendedUserDeletedEvent {
    public final int userId;

    public RecommendedUserDeletedEvent(int userId) {
        this.userId = userId;
    }

    @Override
    public final String toString() {
        return "RecommendedUserDeletedEvent(userId=" + this.userId + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RecommendedUserDeletedEvent) && this.userId == ((RecommendedUserDeletedEvent) obj).userId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }
}
