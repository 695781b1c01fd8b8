/*
 * Immutable display model for one event of a group. The constructor copies an Event's fields,
 * formats its start and end with formatDateSlash, and takes the image URL from the group rather
 * than from the event. equals, hashCode and toString cover all nine fields.
 */
package app.group2;



import kotlin.jvm.internal.Intrinsics;

import app.ui.AndroidExtensionsKt;

import jp.co.oblato.fenleno.data.entity.EventHoldingStatus;
import jp.co.oblato.fenleno.data.entity.response.Event;

public final class GroupEventUiModel {
    public final int id;
    public final String title;
    public final String startsAt;
    public final String endsAt;
    public final String imageUrl;
    public final EventHoldingStatus holdingStatus;
    public final int usersCount;
    public final int moviesCount;
    public final boolean isImageGiven;

    public GroupEventUiModel(String groupImageUrl, Event event) {
        // Both inputs must be non-null, and a null one throws before anything is read from the
        // event.
        Intrinsics.checkNotNullParameter(groupImageUrl, "groupImageUrl");
        Intrinsics.checkNotNullParameter(event, "event");
        int id = event.getId();
        String title = event.getTitle();
        // The dates are stored already formatted, so equality and hashing compare the formatted
        // strings, not the raw times.
        String startsAt = AndroidExtensionsKt.formatDateSlash(event.getStartsAt());
        String endsAt = AndroidExtensionsKt.formatDateSlash(event.getEndsAt());
        EventHoldingStatus holdingStatus = event.getEventHoldingStatus();
        int usersCount = event.getUsersCount();
        int moviesCount = event.getMoviesCount();
        boolean isImageGiven = event.isImageGiven();

        // Of the values taken from the event, only title and holdingStatus are checked for null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(holdingStatus, "holdingStatus");
        this.id = id;
        this.title = title;
        this.startsAt = startsAt;
        this.endsAt = endsAt;
        // The image URL comes from the group argument, so every model built with the same group
        // URL shares it.
        this.imageUrl = groupImageUrl;
        this.holdingStatus = holdingStatus;
        this.usersCount = usersCount;
        this.moviesCount = moviesCount;
        this.isImageGiven = isImageGiven;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running total by 31 before adding
        // each next field's hash. The boolean adds 1 when true and 0 when false.
        return (Integer.hashCode(moviesCount) + (Integer.hashCode(usersCount) + ((imageUrl.hashCode() + (endsAt.hashCode() + (startsAt.hashCode() + (title.hashCode() + Integer.hashCode(id) * 31) * 31) * 31) * 31) * 31 + holdingStatus.hashCode()) * 31) * 31) * 31 + ((isImageGiven ? 1 : 0) != 0 ? 1 : (isImageGiven ? 1 : 0));
    }

    @Override
    public final String toString() {
        return new StringBuilder("GroupEventUiModel(id=").append(id).append(", title=").append(title)
                .append(", startsAt=").append(startsAt).append(", endsAt=").append(endsAt).append(", imageUrl=").append(imageUrl)
                .append(", holdingStatus=").append(holdingStatus).append(", usersCount=").append(usersCount).append(", moviesCount=")
                .append(moviesCount).append(", isImageGiven=").append(isImageGiven).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupEventUiModel)) {
            return false;
        }
        GroupEventUiModel groupEventUiModel = (GroupEventUiModel) obj;
        // holdingStatus is compared by identity, which is exact for enum constants, while the
        // strings use null-safe equality.
        return id == groupEventUiModel.id && Intrinsics.areEqual(title, groupEventUiModel.title) && Intrinsics.areEqual(startsAt, groupEventUiModel.startsAt) && Intrinsics.areEqual(endsAt, groupEventUiModel.endsAt) && Intrinsics.areEqual(imageUrl, groupEventUiModel.imageUrl) && holdingStatus == groupEventUiModel.holdingStatus && usersCount == groupEventUiModel.usersCount && moviesCount == groupEventUiModel.moviesCount && isImageGiven == groupEventUiModel.isImageGiven;
    }
}
