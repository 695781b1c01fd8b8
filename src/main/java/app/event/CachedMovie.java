/*
 * Holds one recorded movie's song data, file paths, audio-mix values, upload response, artwork and
 * upload state, and writes them to an Android Parcel. Most fields are public and not final, so an
 * instance can be updated in place after construction. The full constructor checks only the four
 * non-null references, and the bitmask constructor delegates to it.
 */
package app.event;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.menu.MultiParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.response.PostMovieResponse;

public final class CachedMovie implements Parcelable {

    /**
     * Rebuilds instances from a Parcel; the values must be read back in the exact order
     * writeToParcel writes them.
     */
    public static final Creator<CachedMovie> CREATOR = new MultiParcelCreator(2);

    public final long createdAt;

    public final int songId;

    /**
     * Unlike artistName and bgmFilePath, songTitle is not final and can be reassigned after
     * construction. Both constructors still pass through the full constructor's null check.
     */
    @NonNull
    public String songTitle;

    @NonNull
    public final String artistName;

    @NonNull
    public final String bgmFilePath;

    /**
     * The four movie path fields start as null when the bitmask constructor is used, and they can
     * be assigned afterwards.
     */
    @Nullable
    public String videoFilePath;

    @Nullable
    public String audioFilePath;

    @Nullable
    public String resizedMoviePath;

    @Nullable
    public String uploadMoviePath;

    public float bgmSpeed;

    public int bgmPitch;

    public long bgmDuration;

    public float voiceVolume;

    public float reverbRoomSize;

    public float reverbMix;

    public int videoOffset;

    @Nullable
    public PostMovieResponse response;

    /**
     * Holds the very array passed to the constructor, not a copy, so later changes to that array
     * show through here.
     */
    @Nullable
    public byte[] artwork;

    @NonNull
    public UploadState state;

    /**
     * Only songTitle, artistName, bgmFilePath and state are checked for null; the other references
     * may be null, and every value is stored as passed.
     */
    public CachedMovie(final long createdAt, final int songId, @NonNull final String songTitle, @NonNull final String artistName, @NonNull final String bgmFilePath, @Nullable final String videoFilePath, @Nullable final String audioFilePath, @Nullable final String resizedMoviePath, @Nullable final String uploadMoviePath, final float bgmSpeed, final int bgmPitch, final long bgmDuration, final float voiceVolume, final float reverbRoomSize, final float reverbMix, final int videoOffset, @Nullable final PostMovieResponse response, @Nullable final byte[] array, @NonNull final UploadState state) {
        Intrinsics.checkNotNullParameter(songTitle, "songTitle");
        Intrinsics.checkNotNullParameter(artistName, "artistName");
        Intrinsics.checkNotNullParameter(bgmFilePath, "bgmFilePath");
        Intrinsics.checkNotNullParameter(state, "state");
        this.createdAt = createdAt;
        this.songId = songId;
        this.songTitle = songTitle;
        this.artistName = artistName;
        this.bgmFilePath = bgmFilePath;
        this.videoFilePath = videoFilePath;
        this.audioFilePath = audioFilePath;
        this.resizedMoviePath = resizedMoviePath;
        this.uploadMoviePath = uploadMoviePath;
        this.bgmSpeed = bgmSpeed;
        this.bgmPitch = bgmPitch;
        this.bgmDuration = bgmDuration;
        this.voiceVolume = voiceVolume;
        this.reverbRoomSize = reverbRoomSize;
        this.reverbMix = reverbMix;
        this.videoOffset = videoOffset;
        this.response = response;
        this.artwork = array;
        this.state = state;
    }

    /**
     * {@code defaults} の各ビットが立っている値には既定値を使います。
     */
    public CachedMovie(final long createdAt, final int songId, final String songTitle, final String artistName, final String bgmFilePath, final UploadState state, final int defaults) {
        // defaults is a bitmask. 2 sets songId to 0. 4, 8 and 0x10 replace songTitle, artistName
        // and bgmFilePath with "". 0x200 sets bgmSpeed to 1.0 and 0x1000 sets voiceVolume to 1.0,
        // both otherwise 0. 0x40000 sets state to CREATED. Every other field is always null or 0.
        // For example, 0x41200 keeps the given songId and strings but sets bgmSpeed 1.0,
        // voiceVolume 1.0 and state CREATED.
        this(createdAt, (defaults & 2) != 0 ? 0 : songId, (defaults & 4) != 0 ? "" : songTitle, (defaults & 8) != 0 ? "" : artistName, (defaults & 0x10) != 0 ? "" : bgmFilePath,
                null, null, null, null, (defaults & 0x200) != 0 ? 1.0F : 0.0F, 0, 0L, (defaults & 0x1000) != 0 ? 1.0F : 0.0F, 0.0F,
                0.0F, 0, null, null, (defaults & 0x40000) != 0 ? UploadState.CREATED : state);
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel out, final int n) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order is createdAt, songId, the seven strings, the seven sound and offset values,
        // the response flag and body, artwork, then the state name; changing it breaks reading.
        out.writeLong(this.createdAt);
        out.writeInt(this.songId);
        out.writeString(this.songTitle);
        out.writeString(this.artistName);
        out.writeString(this.bgmFilePath);
        // writeString accepts null, so the four nullable paths need no presence flag.
        out.writeString(this.videoFilePath);
        out.writeString(this.audioFilePath);
        out.writeString(this.resizedMoviePath);
        out.writeString(this.uploadMoviePath);
        out.writeFloat(this.bgmSpeed);
        out.writeInt(this.bgmPitch);
        out.writeLong(this.bgmDuration);
        out.writeFloat(this.voiceVolume);
        out.writeFloat(this.reverbRoomSize);
        out.writeFloat(this.reverbMix);
        out.writeInt(this.videoOffset);
        // Reads the mutable field once, so the null check and the write see the same object.
        final PostMovieResponse response = this.response;
        // A leading int marks presence: 0 means nothing follows, and 1 means the response's own
        // parcel data follows.
        if (response == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            response.writeToParcel(out, n);
        }
        out.writeByteArray(this.artwork);
        // The state is written as its constant name, so renaming an UploadState constant changes
        // the written value.
        out.writeString(this.state.name());
    }
}
