/*
 * Flattens a Live response into immutable display fields for a live item. The constructor copies
 * values out of the Live, using 0 for a missing amount, null matchUser when there is no match, and
 * the owner's large photo when the large thumbnail is missing. getSubtitle and getBadgeIcon derive
 * display text and a drawable id from the stored fields. equals, hashCode and toString cover the
 * thirteen fields copied from Live but not the derived thumbnailUrl.
 */
package live.ui;


import app.settings.Checks;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.PublishType;
import jp.co.oblato.fenleno.data.entity.response.Live;
import jp.co.oblato.fenleno.data.entity.response.LiveGroup;
import jp.co.oblato.fenleno.data.entity.response.LiveMatch;
import jp.co.oblato.fenleno.data.entity.response.User;

public final class LiveUiModel {
    public final int liveId;
    public final String title;
    public final boolean audioOnly;
    public final int brireToAmount;
    public final PublishType publishType;
    public final User owner;
    public final User matchUser;
    public final LiveGroup group;
    public final String songName;
    public final String artistName;
    public final String thumbnailLarge;
    public final String thumbnailMedium;
    public final String thumbnailSmall;

    public final String thumbnailUrl;

    public LiveUiModel(Live live) {
        Checks.checkParameter(live, "live");
        int id = live.getId();
        String title = live.getTitle();
        boolean isAudioOnly = live.isAudioOnly();
        Integer brireToAmount = live.getBrireToAmount();
        int intValue = brireToAmount != null ? brireToAmount.intValue() : 0;
        // The raw publish type is converted through PublishType.Companion.fromValue; hashCode and
        // equals both tolerate a null result.
        PublishType fromValue = PublishType.Companion.fromValue(live.getPublishType());
        User owner = live.getOwner();
        LiveMatch liveMatch = live.getLiveMatch();
        User matchUser = liveMatch != null ? liveMatch.getUser() : null;
        LiveGroup group = live.getGroup();
        String songName = live.getSongName();
        String artistName = live.getArtistName();
        String thumbnailLarge = live.getThumbnailLarge();
        String thumbnailMedium = live.getThumbnailMedium();
        String thumbnailSmall = live.getThumbnailSmall();
        // title and owner go through Checks.checkParameter only after all reads; owner is later
        // dereferenced without a null check in thumbnailUrl, getBadgeIcon and hashCode.
        Checks.checkParameter(title, "title");
        Checks.checkParameter(owner, "owner");
        this.liveId = id;
        this.title = title;
        this.audioOnly = isAudioOnly;
        this.brireToAmount = intValue;
        this.publishType = fromValue;
        this.owner = owner;
        this.matchUser = matchUser;
        this.group = group;
        this.songName = songName;
        this.artistName = artistName;
        this.thumbnailLarge = thumbnailLarge;
        this.thumbnailMedium = thumbnailMedium;
        this.thumbnailSmall = thumbnailSmall;
        // Only null triggers the fallback: a null thumbnailLarge gives owner.getLargePhotoUrl(),
        // but an empty string is kept as is.
        this.thumbnailUrl = this.thumbnailLarge == null ? this.owner.getLargePhotoUrl() : thumbnailLarge;
    }


    public final String getSubtitle() {
        boolean songNameEmpty = songName == null || songName.length() == 0;
        // Null and empty count alike: song "A" with artist "B" gives "A / B", only one present
        // gives that one alone, and neither gives an empty string.
        if (songNameEmpty || artistName == null || artistName.length() == 0) {
            return (songName == null || songName.length() == 0) ? (artistName == null || artistName.length() == 0) ? "" : artistName : songName;
        }
        return songName + " / " + artistName;
    }

    public final Integer getBadgeIcon() {
        Integer valueOf;
        // Badge priority is group live first, then official owner, then live-available owner, else
        // null for no badge; an official owner of a group live still gets the group icon.
        if (this.publishType == PublishType.GROUP) {
            valueOf = Integer.valueOf(R.drawable.ic_group_live_14dp);
        } else if (this.owner.isOfficialUser()) {
            valueOf = Integer.valueOf(R.drawable.ic_official_badge_14dp);
        } else {
            valueOf = this.owner.isLiveAvailableUser() ? Integer.valueOf(R.drawable.ic_live_available_badge_14dp) : null;
        }

        return valueOf;
    }


    public final String toString() {
        StringBuilder sb = new StringBuilder("LiveUiModel(id=");
        sb.append(this.liveId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", isAudioOnly=");
        sb.append(this.audioOnly);
        sb.append(", brireToAmount=");
        sb.append(this.brireToAmount);
        sb.append(", publishType=");
        sb.append(this.publishType);
        sb.append(", owner=");
        sb.append(this.owner);
        sb.append(", matchUser=");
        sb.append(this.matchUser);
        sb.append(", group=");
        sb.append(this.group);
        sb.append(", songName=");
        sb.append(this.songName);
        sb.append(", artistName=");
        sb.append(this.artistName);
        sb.append(", thumbnailLarge=");
        sb.append(this.thumbnailLarge);
        sb.append(", thumbnailMedium=");
        sb.append(this.thumbnailMedium);
        sb.append(", thumbnailSmall=");
        return sb.append(this.thumbnailSmall).append(")").toString();
    }

    public final int hashCode() {
        // Standard 31-multiplier chain over all thirteen fields in declaration order; optional
        // fields add 0 when null, while title and owner are hashed without null checks.
        int idHash = Integer.hashCode(this.liveId) * 31;
        int titleHash = (this.title.hashCode() + idHash) * 31;
        int audioOnlyHash = this.audioOnly ? 1 : 0;
        int brireToHash = (Integer.hashCode(this.brireToAmount) + (titleHash + audioOnlyHash) * 31) * 31;
        int publishTypeHash = (brireToHash + (this.publishType == null ? 0 : this.publishType.hashCode())) * 31;
        int userHash = (((publishTypeHash + this.owner.hashCode()) * 31) + (this.matchUser == null ? 0 : this.matchUser.hashCode())) * 31;
        int groupHash = (userHash + (group == null ? 0 : group.hashCode())) * 31;
        int songNameHash = (groupHash + (songName == null ? 0 : songName.hashCode())) * 31;
        int artistNameHash = (songNameHash + (artistName == null ? 0 : artistName.hashCode())) * 31;
        int thumbnailLargeHash = (artistNameHash + (thumbnailLarge == null ? 0 : thumbnailLarge.hashCode())) * 31;
        int thumbnailMediumHash = (thumbnailLargeHash + (thumbnailMedium == null ? 0 : thumbnailMedium.hashCode())) * 31;
        return thumbnailMediumHash + (thumbnailSmall != null ? thumbnailSmall.hashCode() : 0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveUiModel)) {
            return false;
        }
        LiveUiModel liveUiModel = (LiveUiModel) obj;
        // All thirteen fields must match, publishType by reference and the rest through
        // Checks.isEqual; thumbnailUrl is left out because it follows from thumbnailLarge and
        // owner.
        return this.liveId != liveUiModel.liveId || !Checks.isEqual(this.title, liveUiModel.title) || this.audioOnly != liveUiModel.audioOnly || this.brireToAmount != liveUiModel.brireToAmount || this.publishType != liveUiModel.publishType || !Checks.isEqual(this.owner, liveUiModel.owner) || !Checks.isEqual(this.matchUser, liveUiModel.matchUser) || !Checks.isEqual(this.group, liveUiModel.group) || !Checks.isEqual(this.songName, liveUiModel.songName) || !Checks.isEqual(this.artistName, liveUiModel.artistName) || !Checks.isEqual(this.thumbnailLarge, liveUiModel.thumbnailLarge) || !Checks.isEqual(this.thumbnailMedium, liveUiModel.thumbnailMedium) || !Checks.isEqual(this.thumbnailSmall, liveUiModel.thumbnailSmall) ? false : true;
    }
}
