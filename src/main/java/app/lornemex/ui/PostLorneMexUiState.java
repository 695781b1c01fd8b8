/*
 * An immutable snapshot of the post screen's state, replaced as a whole by posting copies to the
 * view model's mutableUiState. copy$default builds each copy: a 19-bit mask takes set fields from
 * the old state and cleared ones from the arguments, then the main constructor checks that the
 * five non-null fields are present. equals and hashCode cover all nineteen fields in the same
 * order, so a copy that changes nothing compares equal to its source. isTitleValid applies the
 * title length rule.
 */
package app.lornemex.ui;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Setlist;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PostLorneMexUiState {
   /**
    * May be null; LorneMexSetupJob sets it together with artworkPositionMillis from a returned
    * result.
    */
   public final Bitmap artwork;
   public final LoadState artworkLoadState;
   /**
    * In milliseconds; seeded from the clip start and used by PlayerViewAttachJob as the seek
    * target.
    */
   public final long artworkPositionMillis;
   public final Throwable error;
   /**
    * Compared with a returned event id to decide whether eventTitle and eventId are replaced.
    */
   public final Integer eventId;
   /**
    * Replaced together with eventId, and null if the returned result carried no title.
    */
   public final String eventTitle;
   public final boolean isAudioOnly;
   public final boolean isPublic;
   public final boolean isUntitled;
   /**
    * Set to FAILED by PostLorneMexErrorHandler case 1; artworkLoadState is failed by case 0 and
    * set to SUCCESS by PlaybackStateListener.
    */
   public final LoadState loadState;
   /**
    * Null until LorneMexSetupJob builds the player on its first run; PlayerViewAttachJob expects
    * it set.
    */
   public final ExoPlayer player;
   public final boolean postButtonEnabled;
   /**
    * The Unit fields hold only presence: Unit has a single value, so null versus non-null is all
    * they carry.
    */
   public final Unit postCompletedEvent;
   public final List recommendedTags;
   public final Setlist setlist;
   public final boolean addSongToFavorites;
   public final String title;
   public final List tags;
   public final Unit tagsCountError;

   /**
    * Only artworkLoadState, title, tags, loadState and recommendedTags are checked; every other
    * reference may be null.
    */
   public PostLorneMexUiState(Bitmap artwork, LoadState artworkLoadState, long artworkPositionMillis, ExoPlayer player, Setlist setlist, String title, boolean isUntitled, List tags, LoadState loadState, List recommendedTags, boolean isPublic, String eventTitle, Integer eventId, boolean isAudioOnly, boolean addSongToFavorites, boolean postButtonEnabled, Unit postCompletedEvent, Unit tagsCountError, Throwable error) {
      // Each check throws before any field is assigned, so no partly built state escapes.
      Intrinsics.checkNotNullParameter(artworkLoadState, "artworkLoadState");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(tags, "tags");
      Intrinsics.checkNotNullParameter(loadState, "loadState");
      Intrinsics.checkNotNullParameter(recommendedTags, "recommendedTags");
      this.artwork = artwork;
      this.artworkLoadState = artworkLoadState;
      this.artworkPositionMillis = artworkPositionMillis;
      this.player = player;
      this.setlist = setlist;
      this.title = title;
      this.isUntitled = isUntitled;
      this.tags = tags;
      this.loadState = loadState;
      this.recommendedTags = recommendedTags;
      this.isPublic = isPublic;
      this.eventTitle = eventTitle;
      this.eventId = eventId;
      this.isAudioOnly = isAudioOnly;
      this.addSongToFavorites = addSongToFavorites;
      this.postButtonEnabled = postButtonEnabled;
      this.postCompletedEvent = postCompletedEvent;
      this.tagsCountError = tagsCountError;
      this.error = error;
   }

   // Bits of defaults select which fields take their default values.
   public PostLorneMexUiState(List tags, LoadState loadState, List recommendedTags, int defaults) {
      // Bit values match the copy$default mask positions: 2 is artworkLoadState, 0x20 title, 0x80
      // tags, 0x100 loadState, 0x200 recommendedTags.
      // Without bits 2 and 0x20 artworkLoadState and title stay null and the main constructor
      // throws, so both bits must be set. isPublic and addSongToFavorites become true only when
      // bits 0x400 and 0x4000 are set. Fields with no bit start as null, 0 or false.
      this(null, (defaults & 2) != 0 ? LoadState.LOADING : null, 0L, null, null, (defaults & 0x20) != 0 ? "" : null, false, (defaults & 0x80) != 0 ? EmptyList.INSTANCE : tags, (defaults & 0x100) != 0 ? LoadState.LOADING : loadState, (defaults & 0x200) != 0 ? EmptyList.INSTANCE : recommendedTags, (defaults & 0x400) != 0, null, null, false, (defaults & 0x4000) != 0, false, null, null, null);
   }

   // Bits of mask select which fields are taken from state instead of the arguments.
   public static PostLorneMexUiState copy$default(PostLorneMexUiState state, Bitmap artwork, LoadState artworkLoadState, long artworkPositionMillis, ExoPlayer player, Setlist setlist, String title, boolean isUntitled, List tags, LoadState loadState, List recommendedTags, boolean isPublic, String eventTitle, Integer eventId, boolean isAudioOnly, boolean addSongToFavorites, boolean postButtonEnabled, Unit postCompletedEvent, Unit tagsCountError, Throwable error, int mask) {
      // Each power of two in mask stands for one field in constructor order, 1 for artwork up to
      // 262144 for error, and a set bit keeps the old value. Example: 524285 is the full 524287
      // minus 2, so only artworkLoadState comes from its argument.
      if ((mask & 1) != 0) {
         artwork = state.artwork;
      }

      if ((mask & 2) != 0) {
         artworkLoadState = state.artworkLoadState;
      }

      if ((mask & 4) != 0) {
         // Primitive arguments are ignored when their bit is set, so the 0L or false that callers
         // pass then has no effect.
         artworkPositionMillis = state.artworkPositionMillis;
      }

      if ((mask & 8) != 0) {
         player = state.player;
      }

      if ((mask & 16) != 0) {
         setlist = state.setlist;
      }

      if ((mask & 32) != 0) {
         title = state.title;
      }

      if ((mask & 64) != 0) {
         isUntitled = state.isUntitled;
      }

      if ((mask & 128) != 0) {
         tags = state.tags;
      }

      if ((mask & 256) != 0) {
         loadState = state.loadState;
      }

      if ((mask & 512) != 0) {
         recommendedTags = state.recommendedTags;
      }

      if ((mask & 1024) != 0) {
         isPublic = state.isPublic;
      }

      if ((mask & 2048) != 0) {
         eventTitle = state.eventTitle;
      }

      if ((mask & 4096) != 0) {
         eventId = state.eventId;
      }

      if ((mask & 8192) != 0) {
         isAudioOnly = state.isAudioOnly;
      }

      if ((mask & 16384) != 0) {
         addSongToFavorites = state.addSongToFavorites;
      }

      if ((mask & 32768) != 0) {
         postButtonEnabled = state.postButtonEnabled;
      }

      if ((mask & 65536) != 0) {
         postCompletedEvent = state.postCompletedEvent;
      }

      if ((mask & 131072) != 0) {
         tagsCountError = state.tagsCountError;
      }

      // With every bit set, 524287, all arguments are ignored and the result equals state.
      if ((mask & 262144) != 0) {
         error = state.error;
      }

      // A cleared bit with a null argument for one of these five fields throws here, for example
      // clearing 32 with title null.
      Intrinsics.checkNotNullParameter(artworkLoadState, "artworkLoadState");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(tags, "tags");
      Intrinsics.checkNotNullParameter(loadState, "loadState");
      Intrinsics.checkNotNullParameter(recommendedTags, "recommendedTags");
      return new PostLorneMexUiState(artwork, artworkLoadState, artworkPositionMillis, player, setlist, title, isUntitled, tags, loadState, recommendedTags, isPublic, eventTitle, eventId, isAudioOnly, addSongToFavorites, postButtonEnabled, postCompletedEvent, tagsCountError, error);
   }

   /**
    * Compares all nineteen fields in constructor order and returns false on the first difference;
    * the load states are compared by identity and the rest through areEqual, which treats two
    * nulls as equal.
    */
   @Override
   public final boolean equals(Object other) {
      // Identity returns early, before the type check and field walk.
      if (this == other) {
         return true;
      } else if (!(other instanceof PostLorneMexUiState)) {
         return false;
      } else {
         PostLorneMexUiState state = (PostLorneMexUiState)other;
         if (!Intrinsics.areEqual(this.artwork, state.artwork)) {
            return false;
         } else if (this.artworkLoadState != state.artworkLoadState) {
            return false;
         } else if (this.artworkPositionMillis != state.artworkPositionMillis) {
            return false;
         } else if (!Intrinsics.areEqual(this.player, state.player)) {
            return false;
         } else if (!Intrinsics.areEqual(this.setlist, state.setlist)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, state.title)) {
            return false;
         } else if (this.isUntitled != state.isUntitled) {
            return false;
         } else if (!Intrinsics.areEqual(this.tags, state.tags)) {
            return false;
         } else if (this.loadState != state.loadState) {
            return false;
         } else if (!Intrinsics.areEqual(this.recommendedTags, state.recommendedTags)) {
            return false;
         } else if (this.isPublic != state.isPublic) {
            return false;
         } else if (!Intrinsics.areEqual(this.eventTitle, state.eventTitle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.eventId, state.eventId)) {
            return false;
         } else if (this.isAudioOnly != state.isAudioOnly) {
            return false;
         } else if (this.addSongToFavorites != state.addSongToFavorites) {
            return false;
         } else if (this.postButtonEnabled != state.postButtonEnabled) {
            return false;
         } else if (!Intrinsics.areEqual(this.postCompletedEvent, state.postCompletedEvent)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tagsCountError, state.tagsCountError)) {
            return false;
         } else if (!Intrinsics.areEqual(this.error, state.error)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from artwork, then for each later field adds its hash and multiplies by 31, leaving
      // the last field unmultiplied; null counts as 0, true as 1 and false as 0, and the int
      // arithmetic wraps on overflow.
      int result = (this.artwork == null ? 0 : this.artwork.hashCode()) * 31;
      // The five non-null fields call hashCode directly, since the constructor checks keep null
      // out of them.
      result = (this.artworkLoadState.hashCode() + result) * 31;
      result = (Long.hashCode(this.artworkPositionMillis) + result) * 31;
      result = (result + (this.player == null ? 0 : this.player.hashCode())) * 31;
      result = (result + (this.setlist == null ? 0 : this.setlist.hashCode())) * 31;
      result = (this.title.hashCode() + result) * 31;
      result = (result + (this.isUntitled ? 1 : 0)) * 31;
      result = (this.tags.hashCode() + result) * 31;
      result = (this.loadState.hashCode() + result) * 31;
      result = (this.recommendedTags.hashCode() + result) * 31;
      result = (result + (this.isPublic ? 1 : 0)) * 31;
      result = (result + (this.eventTitle == null ? 0 : this.eventTitle.hashCode())) * 31;
      result = (result + (this.eventId == null ? 0 : this.eventId.hashCode())) * 31;
      result = (result + (this.isAudioOnly ? 1 : 0)) * 31;
      result = (result + (this.addSongToFavorites ? 1 : 0)) * 31;
      result = (result + (this.postButtonEnabled ? 1 : 0)) * 31;
      result = (result + (this.postCompletedEvent == null ? 0 : this.postCompletedEvent.hashCode())) * 31;
      result = (result + (this.tagsCountError == null ? 0 : this.tagsCountError.hashCode())) * 31;
      return result + (this.error == null ? 0 : this.error.hashCode());
   }

   /**
    * Trims surrounding whitespace, then requires 1 to 50 characters: "  ab " gives 2 and passes, a
    * blank title gives 0 and fails, and 51 characters fail.
    */
   public final boolean isTitleValid() {
      int length = StringsKt.trim((CharSequence)this.title).toString().length();
      return 1 <= length && length < 51;
   }

   @Override
   public final String toString() {
      // Lists every field by name in constructor order; artwork, player and the exception print
      // through their own toString, and null fields print as null.
      return "PostLorneMexUiState(artwork=" + this.artwork + ", artworkLoadState=" + this.artworkLoadState + ", artworkPositionMillis=" + this.artworkPositionMillis + ", player=" + this.player + ", setlist=" + this.setlist + ", title=" + this.title + ", isUntitled=" + this.isUntitled + ", tags=" + this.tags + ", loadState=" + this.loadState + ", recommendedTags=" + this.recommendedTags + ", isPublic=" + this.isPublic + ", eventTitle=" + this.eventTitle + ", eventId=" + this.eventId + ", isAudioOnly=" + this.isAudioOnly + ", addSongToFavorites=" + this.addSongToFavorites + ", postButtonEnabled=" + this.postButtonEnabled + ", postCompletedEvent=" + this.postCompletedEvent + ", tagsCountError=" + this.tagsCountError + ", error=" + this.error + ")";
   }
}
