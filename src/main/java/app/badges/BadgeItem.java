/*
 * Holds one badge for the edit list: id, name and image are copied once from the response, while
 * publicFlag and updating stay mutable so a toggle can change them in place.
 */
package app.badges;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.response.PrivateBadge;

public final class BadgeItem {
    public final int badgeId;
    public final String imageUrl;
    public final String name;
    public boolean publicFlag;
    public boolean updating;

    public BadgeItem(PrivateBadge badge) {
        Intrinsics.checkNotNullParameter(badge, "badge");
        this.badgeId = badge.getId();
        this.name = badge.getName();
        this.imageUrl = badge.getImageUrl();
        this.publicFlag = badge.isPublic();
    }
}
