/*
 * Immutable value event that reports a user id together with that user's current following and
 * blocked flags. equals, hashCode and toString all cover exactly these three fields.
 */
package app.event2;

public final class FollowUsersUpdatedEvent {
    public final boolean isBlocked;
    public final boolean isFollowing;
    public final int userId;

    /**
     * The constructor takes its arguments as userId, isFollowing, isBlocked, which is not the
     * order the fields are declared in.
     */
    public FollowUsersUpdatedEvent(int userId, boolean isFollowing, boolean isBlocked) {
        this.userId = userId;
        this.isFollowing = isFollowing;
        this.isBlocked = isBlocked;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FollowUsersUpdatedEvent(userId=");
        builder.append(this.userId);
        builder.append(", isFollowing=");
        builder.append(this.isFollowing);
        builder.append(", isBlocked=");
        return builder.append(this.isBlocked).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowUsersUpdatedEvent)) {
            return false;
        }
        FollowUsersUpdatedEvent followUsersUpdatedEvent = (FollowUsersUpdatedEvent) obj;
        return this.userId == followUsersUpdatedEvent.userId && this.isFollowing == followUsersUpdatedEvent.isFollowing && this.isBlocked == followUsersUpdatedEvent.isBlocked;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields as (userId*31 + followingBit)*31 + blockedBit, where each flag
        // counts as 1 or 0. For example, userId 5, following and not blocked gives (155+1)*31+0 =
        // 4836.
        int hash = Integer.hashCode(this.userId) * 31;
        int following = this.isFollowing ? 1 : 0;
        // The ternary yields 1 when following is nonzero and 0 otherwise, so it adds just the flag
        // bit.
        int result = (hash + (following != 0 ? 1 : following)) * 31;
        int blocked = this.isBlocked ? 1 : 0;
        return result + (blocked == 0 ? blocked : 1);
    }
}
