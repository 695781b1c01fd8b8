/*
 * Flattens a GroupMember into a list row with the user id, small photo URL, admin flag and
 * presence status and text.
 */
package jp.co.oblato.fenleno.group.detail;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.UserPresenceStatus;
import jp.co.oblato.fenleno.data.entity.response.GroupMember;

public final class MemberItem extends GroupListItem {

    public final String photoUrl;

    public final int userId;

    public final boolean isAdmin;

    public final UserPresenceStatus presence;

    public final String presenceText;

    public MemberItem(GroupMember member) {
        Intrinsics.checkNotNullParameter(member, "member");
        int id = member.getUser().getId();
        String smallPhotoUrl = member.getUser().getSmallPhotoUrl();
        boolean admin = member.isAdmin();
        UserPresenceStatus presenceStatus = member.getPresence().getPresenceStatus();
        String text = member.getPresence().getText();
        // The checks run after the reads but before any field is assigned. A null photo URL,
        // status or status text throws, and no item is built.
        Intrinsics.checkNotNullParameter(smallPhotoUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(presenceStatus, "status");
        Intrinsics.checkNotNullParameter(text, "statusText");
        this.userId = id;
        this.photoUrl = smallPhotoUrl;
        this.isAdmin = admin;
        this.presence = presenceStatus;
        this.presenceText = text;
    }
}
