/*
 * One Parcelable.Creator is shared by eight unrelated types. The kind fixed at construction
 * decides which type createFromParcel rebuilds and which array newArray allocates. Each case must
 * read values in the same order and with the same encodings the type was written with, because
 * Parcel has no field names. Changing how a type is written means changing its case here as well.
 */
package app.menu;

import android.os.Parcel;
import android.os.Parcelable;

import app.event.CachedMovie;
import app.event.CachedSong;
import app.event.UploadState;
import app.export.ExportConfiguration;
import app.sing.MakeupFilter;
import app.statistics.DateRangeValidator;
import dalnobex.LiveSession;
import moviedetail.MovieUpdate;
import moviedetail.PostRequest;

import java.util.ArrayList;
import java.util.Date;

import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType;
import jp.co.oblato.fenleno.data.entity.MovieUiModel;
import jp.co.oblato.fenleno.data.entity.response.LiveCredentials;
import jp.co.oblato.fenleno.data.entity.response.LyricsSong;
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie;
import jp.co.oblato.fenleno.data.entity.response.PostMovieResponse;
import jp.co.oblato.fenleno.data.entity.response.User;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;

public final class MultiParcelCreator implements Parcelable.Creator {

   // Selects which Parcelable type this creator builds
   public final int kind;

    public Object createFromParcel(Parcel parcel) {
        switch (kind) {

             case 0:{
                 // Kind 0 mirrors PlaybackMovieShare.writeToParcel, which writes only the nested
                 // PlaybackMovie.
                 Object playbackMovie = parcel.readParcelable(PlaybackMovieShare.class.getClassLoader());
                 return new PlaybackMovieShare((PlaybackMovie) playbackMovie);
             }

            case 1: {
                int id = parcel.readInt();
                String name = parcel.readString();
                String encodedAudioPath = parcel.readString();
                ArrayList<String> effectAudios = parcel.createStringArrayList();
                ArrayList<String> lyricsAudios = parcel.createStringArrayList();
                int offset = parcel.readInt();
                // A nullable Long is encoded as an int flag first, 0 meaning null, with the long
                // following only when the flag is nonzero. A null duration therefore takes one
                // int, and a value such as 5000 takes one int plus one long.
                Object duration = parcel.readInt() == 0 ? null : parcel.readLong();
                int version = parcel.readInt();
                return new CachedSong(id, name, encodedAudioPath, effectAudios, lyricsAudios, offset, (Long) duration, version);
            }

            case 2: {
                // Values are read inline as constructor arguments, and Java evaluates arguments
                // left to right, so that order is the stream order. The optional PostMovieResponse
                // is preceded by a zero or nonzero flag, the byte array is read whole, and the
                // upload state arrives as its enum name.
                return new CachedMovie(parcel.readLong(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readInt(), parcel.readLong(), parcel.readFloat(),
                        parcel.readFloat(), parcel.readFloat(), parcel.readInt(), parcel.readInt() != 0 ? PostMovieResponse.CREATOR.createFromParcel(parcel) : null, parcel.createByteArray(), UploadState.valueOf(parcel.readString()));
            }

            case 3: {
                int id = parcel.readInt();
                String title = parcel.readString();
                Object credentials = parcel.readParcelable(LiveSession.class.getClassLoader());
                String token = parcel.readString();
                Object owner = parcel.readParcelable(LiveSession.class.getClassLoader());
                boolean isViewable = parcel.readInt() != 0;
                // Enums travel as their names. valueOf throws IllegalArgumentException for an
                // unknown name and NullPointerException if the string read is null.
                AllowLiveMatchType matchType = AllowLiveMatchType.valueOf(parcel.readString());
                String avatarUrl = parcel.readString();
                MakeupFilter makeup = MakeupFilter.valueOf(parcel.readString());
                return new LiveSession(id, title, (LiveCredentials) credentials, token, (UserDetail) owner, isViewable, matchType, avatarUrl, makeup);
            }

            case 4: {
                Object movie = parcel.readParcelable(PostRequest.class.getClassLoader());
                String avatarUrl = parcel.readString();
                return new PostRequest((CachedMovie) movie, avatarUrl);
            }

            case 5: {
                Object movie = parcel.readParcelable(MovieUpdate.class.getClassLoader());
                // Uses the same null-flag scheme for an Integer: a flag of 0 gives null, while a
                // flag of 1 followed by 42 gives pinnedId 42.
                Object pinnedId = parcel.readInt() == 0 ? null : parcel.readInt();
                return new MovieUpdate((MovieUiModel) movie, (Integer) pinnedId);
            }

            case 6: {
                int id = parcel.readInt();
                String title = parcel.readString();
                String avatarUrl = parcel.readString();
                Object owner = parcel.readParcelable(ExportConfiguration.class.getClassLoader());
                Object song = parcel.readParcelable(ExportConfiguration.class.getClassLoader());
                float volume = parcel.readFloat();
                // Booleans are stored as ints, and any nonzero value reads as true.
                boolean canDownload = parcel.readInt() != 0;
                boolean hasWatermark = parcel.readInt() != 0;
                String tag = parcel.readString();
                long trimStart = parcel.readLong();
                long trimEnd = parcel.readLong();
                boolean duet = parcel.readInt() != 0;
                boolean live = parcel.readInt() != 0;
                boolean trimmed = parcel.readInt() != 0;
                String backgroundUrl = parcel.readString();
                return new ExportConfiguration(id, title, avatarUrl, (User) owner, (LyricsSong) song, volume, canDownload, hasWatermark, tag, trimStart, trimEnd, duet, live, trimmed, backgroundUrl);
            }

            default: {
                // The two Dates are read as Java-serialized objects in order and cast back to
                // Date.
                return new DateRangeValidator((Date) parcel.readSerializable(),
                        (Date) parcel.readSerializable());
            }
        }
    }

    /**
     * Allocates an array of the same type createFromParcel builds for this kind. For example, kind
     * 1 with size 3 gives a CachedSong array of three nulls.
     */
    public Object[] newArray(int size) {
        switch (kind) {

             case 0: {
                 return new PlaybackMovieShare[size];
             }

            case 1: {
                return new CachedSong[size];
            }

            case 2: {
                return new CachedMovie[size];
            }

            case 3: {
                return new LiveSession[size];
            }

            case 4: {
                return new PostRequest[size];
            }

            case 5: {
                return new MovieUpdate[size];
            }

            case 6: {
                return new ExportConfiguration[size];
            }

            default:{
                return new DateRangeValidator[size];
            }
        }
    }

     public MultiParcelCreator(int kind) {
        this.kind = kind;
    }
}
