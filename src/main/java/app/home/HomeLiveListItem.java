/*
 * Flattens a Live response into ready-to-show values for a home live row: formatted counts,
 * publish type, owner and match user, group, song data and thumbnails. It also derives a
 * song/artist line, a badge drawable and a fallback thumbnail. equals, hashCode and toString cover
 * every field except thumbnail, which is derived from thumbnailMedium and owner.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import app.ui.AndroidExtensionsKt;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.PublishType;
import jp.co.oblato.fenleno.data.entity.response.Live;
import jp.co.oblato.fenleno.data.entity.response.LiveGroup;
import jp.co.oblato.fenleno.data.entity.response.LiveMatch;
import jp.co.oblato.fenleno.data.entity.response.User;

public final class HomeLiveListItem {
    public final int liveId;
    public final String title;
    public final boolean isAudioOnly;
    public final String cheerCount;
    public final String brireToAmount;
    public final PublishType publishType;
    public final User owner;
    public final User matchUser;
    public final LiveGroup group;
    public final String songName;
    public final String artistName;
    public final String thumbnailLarge;
    public final String thumbnailMedium;
    public final String thumbnailSmall;
    /**
     * thumbnailMedium when present, otherwise the owner's medium photo URL. It is left out of
     * equals and hashCode because those two fields already decide it.
     */
    public final String thumbnail;

    public HomeLiveListItem(Live live) {
        Intrinsics.checkNotNullParameter(live, "live");
        int id = live.getId();
        String title = live.getTitle();
        boolean audioOnly = live.isAudioOnly();
        // The raw cheer count is stored as the string formatCount returns for a limit of 1000.
        String formatCount = AndroidExtensionsKt.formatCount(live.getCheerCount(), 1000);
        Integer brireToAmount = live.getBrireToAmount();
        String giftPoints;
        // A null amount, or a null result from formatCount, is stored as "0", so brireToAmount is
        // never null.
        if (brireToAmount == null || (giftPoints = AndroidExtensionsKt.formatCount(brireToAmount, 1000)) == null) {
            giftPoints = "0";
        }
        // The publish type may be null here; hashCode allows for that, and getBadgeResId then
        // falls through to the owner-based badges.
        PublishType publishType = PublishType.Companion.fromValue(live.getPublishType());
        User owner = live.getOwner();
        LiveMatch liveMatch = live.getLiveMatch();
        // matchUser is null when the live has no match.
        User matchUser = liveMatch != null ? liveMatch.getUser() : null;
        LiveGroup group = live.getGroup();
        String songName = live.getSongName();
        String artistName = live.getArtistName();
        String thumbnailLarge = live.getThumbnailLarge();
        String thumbnailMedium = live.getThumbnailMedium();
        String thumbnailSmall = live.getThumbnailSmall();
        // title, cheerCount and owner must be non-null. A null value throws here, before any field
        // is assigned.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(formatCount, "cheerCount");
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.liveId = id;
        this.title = title;
        this.isAudioOnly = audioOnly;
        this.cheerCount = formatCount;
        this.brireToAmount = giftPoints;
        this.publishType = publishType;
        this.owner = owner;
        this.matchUser = matchUser;
        this.group = group;
        this.songName = songName;
        this.artistName = artistName;
        this.thumbnailLarge = thumbnailLarge;
        this.thumbnailMedium = thumbnailMedium;
        this.thumbnailSmall = thumbnailSmall;
        // Reads this.owner and this.thumbnailMedium, so this line must stay after both are
        // assigned.
        this.thumbnail = this.thumbnailMedium == null ? this.owner.getMediumPhotoUrl() : thumbnailMedium;
    }

    // "song / artist", or whichever of the two is present, or empty
    public final String getSongArtistText() {
        // Examples: song "A" and artist "B" give "A / B". Song "A" with an empty or null artist
        // gives "A". A null or empty song with artist "B" gives "B". Both missing give "".
        String text = this.songName;
        boolean songEmpty = text == null || text.length() == 0;
        String artist = this.artistName;
        boolean artistEmpty = artist == null || artist.length() == 0;
        if (!songEmpty && !artistEmpty) {
            text = text + " / " + artist;
        } else if (songEmpty) {
            if (!artistEmpty) {
                text = artist;
            } else {
                text = "";
            }
        }
        return text;
    }

    public final Integer getBadgeResId() {
        Integer badge;
        // A group live always shows the group badge whoever owns it. Otherwise official outranks
        // live-available, and with neither the result is null, meaning no badge.
        if (this.publishType == PublishType.GROUP) {
            badge = R.drawable.ic_group_live_12dp;
        } else {
            User owner = this.owner;
            badge = owner.isOfficialUser() ? Integer.valueOf(R.drawable.ic_official_badge_12dp)
                    : owner.isLiveAvailableUser() ? Integer.valueOf(R.drawable.ic_live_available_badge_12dp) : null;
        }
        return badge;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields, in the same order, that equals compares. Nullable fields add 0
        // when null, and thumbnail is left out on both sides.
        int i1 = Integer.hashCode(this.liveId) * 31;
        int titleHash = (this.title.hashCode() + i1) * 31;
        int i2 = (titleHash + (this.isAudioOnly ? 1 : 0)) * 31;
        int cheerHash = (this.cheerCount.hashCode() + i2) * 31;
        int giftHash = (this.brireToAmount.hashCode() + cheerHash) * 31;
        PublishType publishType = this.publishType;
        int i4 = (giftHash + (publishType == null ? 0 : publishType.hashCode())) * 31;
        int i5 = (this.owner.hashCode() + i4) * 31;
        User matchUser = this.matchUser;
        int i6 = (i5 + (matchUser == null ? 0 : matchUser.hashCode())) * 31;
        LiveGroup group = this.group;
        int i8 = (i6 + (group == null ? 0 : group.hashCode())) * 31;
        String songName = this.songName;
        int i9 = (i8 + (songName == null ? 0 : songName.hashCode())) * 31;
        String artistName = this.artistName;
        int i10 = (i9 + (artistName == null ? 0 : artistName.hashCode())) * 31;
        String thumbnailLarge = this.thumbnailLarge;
        int i11 = (i10 + (thumbnailLarge == null ? 0 : thumbnailLarge.hashCode())) * 31;
        String thumbnailMedium = this.thumbnailMedium;
        int i12 = (i11 + (thumbnailMedium == null ? 0 : thumbnailMedium.hashCode())) * 31;
        String thumbnailSmall = this.thumbnailSmall;
        return i12 + (thumbnailSmall != null ? thumbnailSmall.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("HomeLiveListItem(id=").append(this.liveId).append(", title=")
                .append(this.title).append(", isAudioOnly=").append(this.isAudioOnly).append(", cheerCount=").append(this.cheerCount)
                .append(", brireToAmount=").append(this.brireToAmount).append(", publishType=").append(this.publishType)
                .append(", owner=").append(this.owner).append(", matchUser=").append(this.matchUser).append(", group=")
                .append(this.group).append(", songName=").append(this.songName).append(", artistName=").append(this.artistName)
                .append(", thumbnailLarge=").append(this.thumbnailLarge).append(", thumbnailMedium=").append(this.thumbnailMedium)
                .append(", thumbnailSmall=").append(this.thumbnailSmall).append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeLiveListItem)) {
            return false;
        }
        HomeLiveListItem other = (HomeLiveListItem) o;
        // Fields are checked in declaration order and the first mismatch returns false. thumbnail
        // is not compared.
        if (this.liveId != other.liveId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.isAudioOnly != other.isAudioOnly) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cheerCount, other.cheerCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brireToAmount, other.brireToAmount)) {
            return false;
        }
        // PublishType is an enum, so identity comparison is enough and also treats two nulls as
        // equal.
        if (this.publishType != other.publishType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.owner, other.owner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchUser, other.matchUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, other.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.songName, other.songName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artistName, other.artistName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailLarge, other.thumbnailLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailMedium, other.thumbnailMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailSmall, other.thumbnailSmall)) {
            return false;
        }
        return true;
    }
}
