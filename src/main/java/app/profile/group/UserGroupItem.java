/*
 * Turns a Group from the response into the data one row of the user-group list shows, with both
 * counts already formatted as display strings. The identity fields are final, while buttonEnabled
 * and requestStatus stay mutable so they can change in place, as the coroutine error handler does
 * when it sets buttonEnabled back to true.
 */
package app.profile.group;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus;
import jp.co.oblato.fenleno.data.entity.response.Group;

import app.ui.AndroidExtensionsKt;

public final class UserGroupItem {
    public boolean buttonEnabled;
    public final int id;
    public final String imageUrl;
    public final String name;
    public GroupRequestStatus requestStatus;
    public final String userMoviesCount;
    public final String usersCount;

    public UserGroupItem(Group group, GroupRequestStatus requestStatus) {
        Intrinsics.checkNotNullParameter(requestStatus, "requestStatus");
        int id = group.getId();
        String name = group.getName();
        String smallImageUrl = group.getSmallImageUrl();
        // Counts are formatted once here, so whatever binds the item gets display strings and does
        // no formatting of its own.
        String formatNumber = AndroidExtensionsKt.formatNumber(group.getUsersCount());
        String formatNumber2 = AndroidExtensionsKt.formatNumber(group.getUserMoviesCount());
        // name and imageUrl must be non-null; a null from the Group fails here, before any field
        // is assigned.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(smallImageUrl, "imageUrl");
        this.id = id;
        this.name = name;
        this.imageUrl = smallImageUrl;
        this.usersCount = formatNumber;
        this.userMoviesCount = formatNumber2;
        GroupRequestStatus.Companion companion = GroupRequestStatus.Companion;
        // Every new item starts with its button enabled, whatever the request status.
        this.buttonEnabled = true;
        this.requestStatus = requestStatus;
    }

    /**
     * Equality covers only id, name, imageUrl and the two count strings; buttonEnabled and
     * requestStatus are left out, so two items that differ only in those compare equal.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserGroupItem) {
                UserGroupItem userGroupItem = (UserGroupItem) obj;
                if (this.id == userGroupItem.id && Intrinsics.areEqual(this.name, userGroupItem.name) && Intrinsics.areEqual(this.imageUrl, userGroupItem.imageUrl) && Intrinsics.areEqual(this.usersCount, userGroupItem.usersCount) && Intrinsics.areEqual(this.userMoviesCount, userGroupItem.userMoviesCount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the same five fields as equals in a multiply-by-31 chain, so items that are equal hash
     * alike, and changing the mutable fields never changes the hash.
     */
    public final int hashCode() {
        return this.userMoviesCount.hashCode() + (this.usersCount.hashCode() + (this.imageUrl.hashCode() + (this.name.hashCode() + Integer.hashCode(this.id) * 31) * 31) * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UserGroupItem(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", usersCount=");
        sb.append(this.usersCount);
        sb.append(", userMoviesCount=");
        return sb.append(this.userMoviesCount).append(")").toString();
    }
}
