/*
 * Immutable snapshot of a movie detail screen's state, built in data-class style. The full
 * constructor stores all 25 fields after null-checking title, artistName, tags, loadState and
 * recommendedTags. Every change is made by calling copy, which returns a new instance. A mask
 * argument drives both the defaults constructor and copy, with one bit per field in constructor
 * order, though the bit meanings differ between the two. equals, hashCode and toString cover every
 * field, so two states are equal only when all 25 match.
 */
package moviedetail;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import app.event.CachedMovie;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.graphics.vector.HashingHelper;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.PrivateProfile;

public final class MovieDetailUiState {
    public final boolean actionButtonEnabled;
    /**
     * Nullable; the defaults constructor always leaves it null.
     */
    public final Bitmap artwork;
    public final long artworkPositionMillis;
    public final String artistName;
    public final boolean isAudioOnly;
    public final boolean isPinned;
    public final boolean isPublishProcessing;
    /**
     * The defaults constructor sets this true only when mask bit 0x400 is present.
     */
    public final boolean isPublic;
    /**
     * Never null, because both constructors end in the full one, which checks it. equals can
     * therefore compare it by identity, and hashCode calls it without a null test.
     */
    public final LoadState loadState;
    /**
     * Nullable; MovieDetailExceptionHandler writes the caught exception here through copy.
     */
    public final Throwable error;
    public final boolean isTitleValid;
    public final boolean isUntitled;
    /**
     * The defaults constructor sets this true only when mask bit 0x1000 is present.
     */
    public final boolean addSongToFavorites;
    /**
     * Unit fields hold no data: only null versus Unit.INSTANCE, the single Unit value, tells them
     * apart.
     */
    public final Unit deleteCompletedEvent;
    public final Unit deleteDialog;
    public final String eventTitle;
    /**
     * Nullable Integer compared with Intrinsics.areEqual, so two distinct Integer objects of equal
     * value count as equal.
     */
    public final Integer eventId;
    public final Unit pinConfirmationDialog;
    /**
     * Non-null, as checked in the constructor; the defaults constructor can substitute EmptyList.
     */
    public final List<String> recommendedTags;
    /**
     * Non-null; the defaults constructor supplies "" only when mask bit 0x10 is set.
     */
    public final String title;
    public final List<String> tags;
    /**
     * Unlike the Unit fields, this one carries a CachedMovie payload; it is null when absent.
     */
    public final CachedMovie postCompletedEvent;
    public final PrivateProfile privateMovieLimitExceeded;
    public final Unit tagsCountError;
    public final Unit updateCompletedEvent;

    /**
     * Primary constructor; title, artistName, tags, loadState and recommendedTags are required
     * non-null, and all other reference parameters may be null.
     */
    public MovieDetailUiState(boolean isAudioOnly, Bitmap artwork, long artworkPositionMillis, boolean isUntitled,
            String title, boolean isTitleValid, String artistName, List tags, LoadState loadState,
            List recommendedTags, boolean isPublic, boolean isPublishProcessing, boolean addSongToFavorites,
            boolean isPinned, String eventTitle, Integer eventId, boolean actionButtonEnabled,
            Unit pinConfirmationDialog, Unit deleteDialog, PrivateProfile privateMovieLimitExceeded,
            CachedMovie postCompletedEvent, Unit updateCompletedEvent, Unit deleteCompletedEvent,
            Unit tagsCountError, Throwable error) {
        // Checks run before any assignment and throw on null, so a rejected call never yields an
        // instance.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(artistName, "artistName");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        Intrinsics.checkNotNullParameter(recommendedTags, "recommendedTags");
        this.isAudioOnly = isAudioOnly;
        this.artwork = artwork;
        this.artworkPositionMillis = artworkPositionMillis;
        this.isUntitled = isUntitled;
        this.title = title;
        this.isTitleValid = isTitleValid;
        this.artistName = artistName;
        this.tags = tags;
        this.loadState = loadState;
        this.recommendedTags = recommendedTags;
        this.isPublic = isPublic;
        this.isPublishProcessing = isPublishProcessing;
        this.addSongToFavorites = addSongToFavorites;
        this.isPinned = isPinned;
        this.eventTitle = eventTitle;
        this.eventId = eventId;
        this.actionButtonEnabled = actionButtonEnabled;
        this.pinConfirmationDialog = pinConfirmationDialog;
        this.deleteDialog = deleteDialog;
        this.privateMovieLimitExceeded = privateMovieLimitExceeded;
        this.postCompletedEvent = postCompletedEvent;
        this.updateCompletedEvent = updateCompletedEvent;
        this.deleteCompletedEvent = deleteCompletedEvent;
        this.tagsCountError = tagsCountError;
        this.error = error;
    }

    // Defaults constructor: bits of mask select default values for the matching parameters
    public MovieDetailUiState(List tags, LoadState loadState, List recommendedTags, int mask) {
        // For tags, loadState and recommendedTags, a set bit picks the default and a clear bit
        // keeps the argument. For title (0x10) and artistName (0x40), a clear bit yields null,
        // which the full constructor rejects, so callers must set both. Bits 0x400 and 0x1000
        // directly make isPublic and addSongToFavorites true. Example: mask 976 (0x10, 0x40, 0x80,
        // 0x100 and 0x200) gives an empty title and artist, empty tags and recommendations,
        // LOADING, and both flags false. Every other field is fixed at false, 0 or null.
        this(false, null, 0L, false, (mask & 0x10) != 0 ? "" : null, false, (mask & 0x40) == 0 ? null : "",
                (mask & 0x80) != 0 ? EmptyList.INSTANCE : tags, (mask & 0x100) != 0 ? LoadState.LOADING : loadState,
                (mask & 0x200) != 0 ? EmptyList.INSTANCE : recommendedTags, (mask & 0x400) != 0, false,
                (mask & 0x1000) != 0, false, null, null, false, null, null, null, null, null, null, null, null);
    }

    /**
     * The bit sense is the reverse of the defaults constructor: a set bit keeps the field of
     * movieDetailUiState, and a clear bit takes the matching argument. Bit values run in
     * constructor order from 1 (isAudioOnly) up to 16777216 (error). Example: to replace only
     * tags, pass 33554431 minus 128, which is 33554303; every other argument is then ignored.
     */
    public static MovieDetailUiState copy(MovieDetailUiState movieDetailUiState, boolean isAudioOnly, Bitmap artwork,
            long artworkPositionMillis, boolean isUntitled, String title, boolean isTitleValid, String artistName,
            List tags, LoadState loadState, List recommendedTags, boolean isPublic, boolean isPublishProcessing,
            boolean addSongToFavorites, boolean isPinned, String eventTitle, Integer eventId,
            boolean actionButtonEnabled, Unit pinConfirmationDialog, Unit deleteDialog,
            PrivateProfile privateMovieLimitExceeded, CachedMovie postCompletedEvent, Unit updateCompletedEvent,
            Unit deleteCompletedEvent, Unit tagsCountError, Throwable error, int mask) {
        boolean newIsAudioOnly = (mask & 1) != 0 ? movieDetailUiState.isAudioOnly : isAudioOnly;
        Bitmap newArtwork = (mask & 2) != 0 ? movieDetailUiState.artwork : artwork;
        long newArtworkPositionMillis = (mask & 4) != 0 ? movieDetailUiState.artworkPositionMillis : artworkPositionMillis;
        boolean newIsUntitled = (mask & 8) != 0 ? movieDetailUiState.isUntitled : isUntitled;
        String newTitle = (mask & 16) != 0 ? movieDetailUiState.title : title;
        boolean newIsTitleValid = (mask & 32) != 0 ? movieDetailUiState.isTitleValid : isTitleValid;
        String newArtistName = (mask & 64) != 0 ? movieDetailUiState.artistName : artistName;
        List newTags = (mask & 128) != 0 ? movieDetailUiState.tags : tags;
        LoadState newLoadState = (mask & 256) != 0 ? movieDetailUiState.loadState : loadState;
        List newRecommendedTags = (mask & 512) != 0 ? movieDetailUiState.recommendedTags : recommendedTags;
        boolean newIsPublic = (mask & 1024) != 0 ? movieDetailUiState.isPublic : isPublic;
        boolean newIsPublishProcessing = (mask & 2048) != 0 ? movieDetailUiState.isPublishProcessing : isPublishProcessing;
        boolean newAddSongToFavorites = (mask & 4096) != 0 ? movieDetailUiState.addSongToFavorites : addSongToFavorites;
        boolean newIsPinned = (mask & 8192) != 0 ? movieDetailUiState.isPinned : isPinned;
        String newEventTitle = (mask & 16384) != 0 ? movieDetailUiState.eventTitle : eventTitle;
        Integer newEventId = (mask & 32768) != 0 ? movieDetailUiState.eventId : eventId;
        boolean newActionButtonEnabled = (mask & 65536) != 0 ? movieDetailUiState.actionButtonEnabled : actionButtonEnabled;
        Unit newPinConfirmationDialog = (mask & 131072) != 0 ? movieDetailUiState.pinConfirmationDialog : pinConfirmationDialog;
        Unit newDeleteDialog = (mask & 262144) != 0 ? movieDetailUiState.deleteDialog : deleteDialog;
        PrivateProfile newPrivateMovieLimitExceeded = (mask & 524288) != 0 ? movieDetailUiState.privateMovieLimitExceeded : privateMovieLimitExceeded;
        CachedMovie newPostCompletedEvent = (mask & 1048576) != 0 ? movieDetailUiState.postCompletedEvent : postCompletedEvent;
        Unit newUpdateCompletedEvent = (mask & 2097152) != 0 ? movieDetailUiState.updateCompletedEvent : updateCompletedEvent;
        Unit newDeleteCompletedEvent = (mask & 4194304) != 0 ? movieDetailUiState.deleteCompletedEvent : deleteCompletedEvent;
        Unit newTagsCountError = (mask & 8388608) != 0 ? movieDetailUiState.tagsCountError : tagsCountError;
        // error is the 25th field and uses bit 24; mask bits above that select nothing.
        Throwable newError = (mask & 16777216) != 0 ? movieDetailUiState.error : error;
        // Checked after selection, so a null argument fails only when its bit is clear and the
        // value would actually be used; the constructor checks again.
        Intrinsics.checkNotNullParameter(newTitle, "title");
        Intrinsics.checkNotNullParameter(newArtistName, "artistName");
        Intrinsics.checkNotNullParameter(newTags, "tags");
        Intrinsics.checkNotNullParameter(newLoadState, "loadState");
        Intrinsics.checkNotNullParameter(newRecommendedTags, "recommendedTags");
        // The chosen values pass through the full constructor, so copy keeps all of its rules.
        return new MovieDetailUiState(newIsAudioOnly, newArtwork, newArtworkPositionMillis, newIsUntitled, newTitle,
                newIsTitleValid, newArtistName, newTags, newLoadState, newRecommendedTags, newIsPublic,
                newIsPublishProcessing, newAddSongToFavorites, newIsPinned, newEventTitle, newEventId,
                newActionButtonEnabled, newPinConfirmationDialog, newDeleteDialog, newPrivateMovieLimitExceeded,
                newPostCompletedEvent, newUpdateCompletedEvent, newDeleteCompletedEvent, newTagsCountError,
                newError);
    }

    /**
     * Compares fields in constructor order and returns at the first difference. Reference fields
     * go through Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals;
     * loadState is compared by identity.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieDetailUiState)) {
            return false;
        }
        MovieDetailUiState movieDetailUiState = (MovieDetailUiState) obj;
        if (this.isAudioOnly != movieDetailUiState.isAudioOnly) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artwork, movieDetailUiState.artwork)) {
            return false;
        }
        if (this.artworkPositionMillis != movieDetailUiState.artworkPositionMillis) {
            return false;
        }
        if (this.isUntitled != movieDetailUiState.isUntitled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, movieDetailUiState.title)) {
            return false;
        }
        if (this.isTitleValid != movieDetailUiState.isTitleValid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artistName, movieDetailUiState.artistName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, movieDetailUiState.tags)) {
            return false;
        }
        if (this.loadState != movieDetailUiState.loadState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendedTags, movieDetailUiState.recommendedTags)) {
            return false;
        }
        if (this.isPublic != movieDetailUiState.isPublic) {
            return false;
        }
        if (this.isPublishProcessing != movieDetailUiState.isPublishProcessing) {
            return false;
        }
        if (this.addSongToFavorites != movieDetailUiState.addSongToFavorites) {
            return false;
        }
        if (this.isPinned != movieDetailUiState.isPinned) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventTitle, movieDetailUiState.eventTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventId, movieDetailUiState.eventId)) {
            return false;
        }
        if (this.actionButtonEnabled != movieDetailUiState.actionButtonEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pinConfirmationDialog, movieDetailUiState.pinConfirmationDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleteDialog, movieDetailUiState.deleteDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privateMovieLimitExceeded, movieDetailUiState.privateMovieLimitExceeded)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postCompletedEvent, movieDetailUiState.postCompletedEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateCompletedEvent, movieDetailUiState.updateCompletedEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleteCompletedEvent, movieDetailUiState.deleteCompletedEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagsCountError, movieDetailUiState.tagsCountError)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, movieDetailUiState.error);
    }

    /**
     * Folds each field into a running value, in the same order as equals, multiplying by 31 after
     * each step. Nulls contribute 0, booleans contribute 1 or 0, and int overflow simply wraps.
     * Every field that equals compares is included, and no others.
     */
    public final int hashCode() {
        int result = (this.isAudioOnly ? 1 : 0) * 31;
        result = (result + (this.artwork == null ? 0 : this.artwork.hashCode())) * 31;
        result = (Long.hashCode(this.artworkPositionMillis) + result) * 31;
        result = (result + (this.isUntitled ? 1 : 0)) * 31;
        // title, artistName and the two lists are folded through HashingHelper with the same
        // multiplier of 31 rather than inline.
        result = HashingHelper.addStringHash(this.title, result, 31);
        result = (result + (this.isTitleValid ? 1 : 0)) * 31;
        result = HashingHelper.addStringHash(this.artistName, result, 31);
        result = HashingHelper.addListHash(this.tags, result, 31);
        // loadState is dereferenced without a null test, relying on the constructor's non-null
        // check.
        result = (this.loadState.hashCode() + result) * 31;
        result = HashingHelper.addListHash(this.recommendedTags, result, 31);
        result = (result + (this.isPublic ? 1 : 0)) * 31;
        result = (result + (this.isPublishProcessing ? 1 : 0)) * 31;
        result = (result + (this.addSongToFavorites ? 1 : 0)) * 31;
        result = (result + (this.isPinned ? 1 : 0)) * 31;
        result = (result + (eventTitle == null ? 0 : eventTitle.hashCode())) * 31;
        result = (result + (eventId == null ? 0 : eventId.hashCode())) * 31;
        result = (result + (this.actionButtonEnabled ? 1 : 0)) * 31;
        result = (result + (pinConfirmationDialog == null ? 0 : pinConfirmationDialog.hashCode())) * 31;
        result = (result + (deleteDialog == null ? 0 : deleteDialog.hashCode())) * 31;
        result = (result + (privateMovieLimitExceeded == null ? 0 : privateMovieLimitExceeded.hashCode())) * 31;
        result = (result + (postCompletedEvent == null ? 0 : postCompletedEvent.hashCode())) * 31;
        result = (result + (updateCompletedEvent == null ? 0 : updateCompletedEvent.hashCode())) * 31;
        result = (result + (deleteCompletedEvent == null ? 0 : deleteCompletedEvent.hashCode())) * 31;
        result = (result + (tagsCountError == null ? 0 : tagsCountError.hashCode())) * 31;
        // The last field is added without the trailing multiply.
        return result + (error == null ? 0 : error.hashCode());
    }

    /**
     * Lists every field in constructor order, with artwork and error shown through their own
     * toString.
     */
    public final String toString() {
        return "MovieDetailUiState(isAudioOnly=" + this.isAudioOnly + ", artwork=" + this.artwork
                + ", artworkPositionMillis=" + this.artworkPositionMillis + ", isUntitled=" + this.isUntitled
                + ", title=" + this.title + ", isTitleValid=" + this.isTitleValid + ", artistName=" + this.artistName
                + ", tags=" + this.tags + ", loadState=" + this.loadState + ", recommendedTags="
                + this.recommendedTags + ", isPublic=" + this.isPublic + ", isPublishProcessing="
                + this.isPublishProcessing + ", addSongToFavorites=" + this.addSongToFavorites + ", isPinned="
                + this.isPinned + ", eventTitle=" + this.eventTitle + ", eventId=" + this.eventId
                + ", actionButtonEnabled=" + this.actionButtonEnabled + ", pinConfirmationDialog="
                + this.pinConfirmationDialog + ", deleteDialog=" + this.deleteDialog
                + ", privateMovieLimitExceeded=" + this.privateMovieLimitExceeded + ", postCompletedEvent="
                + this.postCompletedEvent + ", updateCompletedEvent=" + this.updateCompletedEvent
                + ", deleteCompletedEvent=" + this.deleteCompletedEvent + ", tagsCountError="
                + this.tagsCountError + ", error=" + this.error + ")";
    }
}
