/*
 * Holds the editable fields of an event, either copied from a server EventDetail or left empty by
 * the no-argument constructor, and checks them. The per-field is…Invalid methods skip blank input
 * and flag only filled text of the wrong length or a misplaced judging time. isValid instead
 * requires every mandatory field and decides whether the whole model passes. Field-by-field equals
 * and hashCode give value semantics over all fourteen fields, and copy$default builds a changed
 * copy, choosing each field from the old instance or from the arguments by bit mask.
 */
package app.editevent;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.data.entity.EventHoldingStatus;
import jp.co.oblato.fenleno.data.entity.SongUiModel;
import jp.co.oblato.fenleno.data.entity.response.CompactGroup;
import jp.co.oblato.fenleno.data.entity.response.EventDetail;
import jp.co.oblato.fenleno.data.entity.response.Song;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EventUiModel {
    public final int eventId;
    public final Uri imageUri;
    public final String title;
    /**
     * Inclusive range of the start and end times in the milliseconds returned by getTime. Null
     * means no period is set, which isValid rejects.
     */
    public final kotlin.ranges.LongRange holdingPeriod;
    /**
     * Judging time on the same millisecond scale as holdingPeriod; null means unset.
     */
    public final Long judgeAt;
    public final String prize;
    public final boolean requiresVideo;
    public final List<SongUiModel> songs;
    public final String judgement;
    public final String description;
    public final CompactGroup group;
    public final boolean isActive;
    public final boolean isImageGiven;
    public final EventHoldingStatus eventHoldingStatus;

    /**
     * Blank text, no image, period, judging time or group, and status BEFORE. isValid returns
     * false for this model because the blank title trims to length 0.
     */
    public EventUiModel() {
        this(0, null, "", null, null, "", false, CollectionsKt.emptyList(), "", "", null, false, false, EventHoldingStatus.BEFORE);
    }

    public EventUiModel(int eventId, Uri imageUri, String title, kotlin.ranges.LongRange holdingPeriod, Long judgeAt, String prize, boolean requiresVideo, List<SongUiModel> songs, String judgement, String description, CompactGroup group, boolean isActive, boolean isImageGiven, EventHoldingStatus eventHoldingStatus) {
        this.eventId = eventId;
        this.imageUri = imageUri;
        this.title = title;
        this.holdingPeriod = holdingPeriod;
        this.judgeAt = judgeAt;
        this.prize = prize;
        this.requiresVideo = requiresVideo;
        this.songs = songs;
        this.judgement = judgement;
        this.description = description;
        this.group = group;
        this.isActive = isActive;
        this.isImageGiven = isImageGiven;
        this.eventHoldingStatus = eventHoldingStatus;
    }

    /**
     * Turns the image URL into a Uri and the start and end times into a LongRange of their getTime
     * values. A null prize becomes an empty string, and each required song becomes a SongUiModel
     * in the same order.
     */
    public EventUiModel(EventDetail event) {
        this(event.getId(), Uri.parse(event.getLargeImageUrl()), event.getTitle(), new kotlin.ranges.LongRange(event.getStartsAt().getTime(), event.getEndsAt().getTime()), event.getJudgeAt().getTime(), event.getPrize() == null ? "" : event.getPrize(), event.getRequiresVideo(), songsOf(event.getRequiresSongs()), event.getJudgement(), event.getDescription(), event.getGroup(), event.isActive(), event.isImageGiven(), event.getEventHoldingStatus());
    }

    private static ArrayList<SongUiModel> songsOf(Iterable<Song> requiresSongs) {
        // Presized to the source's size when it is a Collection, otherwise to 10. The capacity
        // affects only allocation, not the contents.
        ArrayList<SongUiModel> songs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(requiresSongs, 10));
        for (Song song : requiresSongs) {
            songs.add(new SongUiModel(song));
        }
        return songs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventUiModel)) {
            return false;
        }
        EventUiModel eventUiModel = (EventUiModel) other;
        // Fields are compared in declaration order. areEqual treats two nulls as equal, and songs
        // uses List.equals, so song order matters.
        if (this.eventId != eventUiModel.eventId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUri, eventUiModel.imageUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, eventUiModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.holdingPeriod, eventUiModel.holdingPeriod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.judgeAt, eventUiModel.judgeAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prize, eventUiModel.prize)) {
            return false;
        }
        if (this.requiresVideo != eventUiModel.requiresVideo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.songs, eventUiModel.songs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.judgement, eventUiModel.judgement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, eventUiModel.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, eventUiModel.group)) {
            return false;
        }
        if (this.isActive != eventUiModel.isActive) {
            return false;
        }
        if (this.isImageGiven != eventUiModel.isImageGiven) {
            return false;
        }
        // eventHoldingStatus is compared by reference, not with equals.
        if (this.eventHoldingStatus != eventUiModel.eventHoldingStatus) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int fieldHash;
        // Folds the same fields equals compares with the usual multiplier of 31, so equal models
        // hash equally. Null imageUri, holdingPeriod, judgeAt or group contribute 0, and booleans
        // contribute 1 or 0.
        int result = Integer.hashCode(this.eventId) * 31;
        if (this.imageUri == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.imageUri.hashCode();
        }
        // Example: with eventId 1 and a null imageUri, result enters as 31, and this line yields
        // (title.hashCode() + 961) * 31.
        result = (this.title.hashCode() + (result + fieldHash) * 31) * 31;
        kotlin.ranges.LongRange period = this.holdingPeriod;
        if (period == null) {
            fieldHash = 0;
        } else {
            fieldHash = period.hashCode();
        }
        result = (result + fieldHash) * 31;
        Long judgeAt = this.judgeAt;
        if (judgeAt == null) {
            fieldHash = 0;
        } else {
            fieldHash = judgeAt.hashCode();
        }
        result = (this.prize.hashCode() + (result + fieldHash) * 31) * 31;
        result = (result + (this.requiresVideo ? 1 : 0)) * 31;
        result = (this.songs.hashCode() + result) * 31;
        result = (this.judgement.hashCode() + result) * 31;
        result = (this.description.hashCode() + result) * 31;
        CompactGroup compactGroup = this.group;
        if (compactGroup == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.group.hashCode();
        }
        result = (result + fieldHash) * 31;
        result = (result + (this.isActive ? 1 : 0)) * 31;
        result = (result + (this.isImageGiven ? 1 : 0)) * 31;
        return this.eventHoldingStatus.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "EventUiModel(id=" + this.eventId + ", imageUri=" + this.imageUri + ", title=" + this.title + ", holdingPeriod=" + this.holdingPeriod + ", judgeAt=" + this.judgeAt + ", prize=" + this.prize + ", requiresVideo=" + this.requiresVideo + ", songs=" + this.songs + ", judgement=" + this.judgement + ", description=" + this.description + ", group=" + this.group + ", isActive=" + this.isActive + ", isImageGiven=" + this.isImageGiven + ", eventHoldingStatus=" + this.eventHoldingStatus + ")";
    }

    // Each set bit in mask takes the matching value from eventUiModel instead of the argument.
    public static EventUiModel copy$default(EventUiModel eventUiModel, Uri uri, String title, kotlin.ranges.LongRange holdingPeriod, Long judgeAt, String prize, boolean requiresVideo, ArrayList songs, String judgement, String description, boolean isImageGiven, int mask) {
        // Example: mask 6 (2 + 4) takes imageUri and title from eventUiModel and ignores the uri
        // and title arguments. id, isActive, group and eventHoldingStatus have no argument, so
        // with their bit clear they become 0, false, null and null.
        boolean isActive = false;
        int id = (mask & 1) != 0 ? eventUiModel.eventId : 0;
        if ((mask & 2) != 0) {
            uri = eventUiModel.imageUri;
        }
        if ((mask & 4) != 0) {
            title = eventUiModel.title;
        }
        if ((mask & 8) != 0) {
            holdingPeriod = eventUiModel.holdingPeriod;
        }
        if ((mask & 16) != 0) {
            judgeAt = eventUiModel.judgeAt;
        }
        if ((mask & 32) != 0) {
            prize = eventUiModel.prize;
        }
        boolean newRequiresVideo = (mask & 64) != 0 ? eventUiModel.requiresVideo : requiresVideo;
        List newSongs = (mask & 128) != 0 ? eventUiModel.songs : songs;
        String newJudgement = (mask & 256) != 0 ? eventUiModel.judgement : judgement;
        String newDescription = (mask & 512) != 0 ? eventUiModel.description : description;
        CompactGroup compactGroup = (mask & 1024) != 0 ? eventUiModel.group : null;
        if ((mask & 2048) != 0) {
            isActive = eventUiModel.isActive;
        }
        boolean newIsImageGiven = (mask & 4096) != 0 ? eventUiModel.isImageGiven : isImageGiven;
        EventHoldingStatus eventHoldingStatus = (mask & 8192) != 0 ? eventUiModel.eventHoldingStatus : null;
        return new EventUiModel(id, uri, title, holdingPeriod, judgeAt, prize, newRequiresVideo, newSongs, newJudgement, newDescription, compactGroup, isActive, newIsImageGiven, eventHoldingStatus);
    }

    // A blank field is not reported as invalid; only a filled one of wrong length is.
    public final boolean isTitleInvalid() {
        // Blankness is checked before trimming, so non-blank text always trims to at least one
        // character and only the upper bound can trigger. Twenty-seven or more trimmed characters
        // is invalid; 26 passes.
        String value = this.title;
        if (!StringsKt.isBlank(value)) {
            String trimmed = StringsKt.trim(value).toString();
            int length = trimmed.length();
            if (!(1 <= length && length < 27)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the title with a limit of 150 trimmed characters. isValid relies on this
     * method, so a blank prize also passes there.
     */
    public final boolean isPrizeInvalid() {
        String value = this.prize;
        if (!StringsKt.isBlank(value)) {
            String trimmed = StringsKt.trim(value).toString();
            int length = trimmed.length();
            if (!(1 <= length && length < 151)) {
                return true;
            }
        }
        return false;
    }

    // The judging time must lie within ten days after the holding period ends.
    public final boolean isJudgeAtOutOfPeriod() {
        // A null judgeAt or a null holdingPeriod is never reported here.
        Long judgeAt = this.judgeAt;
        if (judgeAt != null) {
            kotlin.ranges.LongRange period = this.holdingPeriod;
            long end;
            // The window starts at the period's end and spans 864,000,000 ms (10 × 86,400,000). judgeAt is
            // flagged when the window does not contain it.
            if (period != null && !new kotlin.ranges.LongRange(end = period.getLast(), 864000000L + end).contains((long) judgeAt)) {
                // Example: for a period ending at 1,000,000, the window is 1,000,000..865,000,000
                // inclusive. judgeAt 865,000,000 passes, while 865,000,001 or 999,999 is flagged.
                return true;
            }
        }
        return false;
    }

    /**
     * Same 1–150 rule as the prize, applied to judgement. A blank value is left to isValid, which
     * rejects it.
     */
    public final boolean isJudgementInvalid() {
        String value = this.judgement;
        if (!StringsKt.isBlank(value)) {
            String trimmed = StringsKt.trim(value).toString();
            int length = trimmed.length();
            if (!(1 <= length && length < 151)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs 10 to 1000 trimmed characters when not blank. Non-blank text of 1 to 9 characters is
     * reported, unlike the other text checks, whose lower bound of 1 cannot fail.
     */
    public final boolean isDescriptionInvalid() {
        String value = this.description;
        if (!StringsKt.isBlank(value)) {
            String trimmed = StringsKt.trim(value).toString();
            int length = trimmed.length();
            if (!(10 <= length && length < 1001)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false at the first failing step. The title needs 1–26 trimmed characters, and the
     * period must be non-null and at most 30 days. The judging time must lie in the ten-day
     * window, and the prize must pass isPrizeInvalid. Judgement needs 1–150 and description
     * 10–1000 trimmed characters. Unlike the per-field checks, a blank title, judgement or
     * description fails here. requiresVideo, songs, the image and the group are not examined.
     */
    public final boolean isValid() {
        boolean inRange;
        String trimmed = StringsKt.trim(this.title).toString();
        int length = trimmed.length();
        boolean valid = true;
        if (1 <= length && length < 27) {
            inRange = true;
        } else {
            inRange = false;
        }
        if (!inRange) {
            return false;
        }
        kotlin.ranges.LongRange period = this.holdingPeriod;
        if (period != null) {
            // end is the inclusive last millisecond. The limit is 2,592,000,000 ms (30 ×
            // 86,400,000): start 0 with end 2,592,000,000 passes, and one millisecond more fails.
            long end = period.getLast();
            // The holding period may last at most 30 days.
            if (end - period.getFirst() <= ((long) 30) * 86400000) {
                Long judgeAt = this.judgeAt;
                // This uses the same ten-day window from the period's end as isJudgeAtOutOfPeriod, but
                // here a null judgeAt fails.
                if ((judgeAt == null || !new kotlin.ranges.LongRange(end, ((long) 10) * 86400000 + end).contains((long) judgeAt) || isPrizeInvalid()) ? false : true) {
                    // Reached only after the title, period, judging time and prize have passed.
                    trimmed = StringsKt.trim(this.judgement).toString();
                    length = trimmed.length();
                    if (1 <= length && length < 151) {
                        inRange = true;
                    } else {
                        inRange = false;
                    }
                    if (inRange) {
                        trimmed = StringsKt.trim(this.description).toString();
                        length = trimmed.length();
                        if (!(10 <= length && length < 1001)) {
                            valid = false;
                        }
                        // valid stays true only when the description length falls within 10–1000.
                        return valid;
                    }
                }
            }
        }
        // Reached when the period is null, too long, or a later check fails.
        return false;
    }
}
