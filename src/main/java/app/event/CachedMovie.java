package app.event;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.menu.MultiParcelCreator;

import app.settings.Intrinsics;

import jp.co.oblato.fenleno.data.entity.response.PostMovieResponse;

public final class CachedMovie implements Parcelable {

    /**
     * The creator must read fields in exactly the order writeToParcel writes them.
     */
    public static final Creator<CachedMovie> CREATOR = new MultiParcelCreator(2);

    public final long id;

    public final int index;

    @NonNull
    public String songTitle;

    @NonNull
    public final String artistName;

    @NonNull
    public final String bgmFilePath;

    @Nullable
    public String key;

    @Nullable
    public String recordingFilePath;

    @Nullable
    public String movieFilePath;

    @Nullable
    public String thumbnailFilePath;

    public float brightness;

    public int startOffset;

    public long duration;

    public float tempo;

    public float pitchShift;

    public float effectLevel;

    public int version;

    @Nullable
    public PostMovieResponse response;

    @Nullable
    public byte[] coin;

    @NonNull
    public UploadState state;

    public CachedMovie(final long id, final int index, @NonNull final String songTitle, @NonNull final String artistName, @NonNull final String bgmFilePath, @Nullable final String key, @Nullable final String recordingFilePath, @Nullable final String movieFilePath, @Nullable final String thumbnailFilePath, final float brightness, final int startOffset, final long duration, final float tempo, final float pitchShift, final float effectLevel, final int version, @Nullable final PostMovieResponse response, @Nullable final byte[] array, @NonNull final UploadState state) {
        Intrinsics.checkNotNullParameter(songTitle, "songTitle");
        Intrinsics.checkNotNullParameter(artistName, "artistName");
        Intrinsics.checkNotNullParameter(bgmFilePath, "bgmFilePath");
        // Only these four must be non-null. The other references may be null.
        Intrinsics.checkNotNullParameter(state, "state");
        this.id = id;
        this.index = index;
        this.songTitle = songTitle;
        this.artistName = artistName;
        this.bgmFilePath = bgmFilePath;
        this.key = key;
        this.recordingFilePath = recordingFilePath;
        this.movieFilePath = movieFilePath;
        this.thumbnailFilePath = thumbnailFilePath;
        this.brightness = brightness;
        this.startOffset = startOffset;
        this.duration = duration;
        this.tempo = tempo;
        this.pitchShift = pitchShift;
        this.effectLevel = effectLevel;
        this.version = version;
        this.response = response;
        this.coin = array;
        this.state = state;
    }

    /**
     * {@code defaults} の各ビットが立っている値には既定値を使います。
     */
    public CachedMovie(final long id, final int index, final String songTitle, final String artistName, final String bgmFilePath, final UploadState state, final int defaults) {
        // defaults is a bitmask. 2 sets index to 0. 4, 8 and 0x10 replace songTitle, artistName
        // and bgmFilePath with "". 0x200 sets brightness to 1.0 and 0x1000 sets tempo to 1.0, both
        // otherwise 0. 0x40000 sets state to CREATED. Every other field is always null or 0. For
        // example, 0x41200 keeps the given index and strings but sets brightness 1.0, tempo 1.0
        // and state CREATED.
        this(id, (defaults & 2) != 0 ? 0 : index, (defaults & 4) != 0 ? "" : songTitle, (defaults & 8) != 0 ? "" : artistName, (defaults & 0x10) != 0 ? "" : bgmFilePath,
                null, null, null, null, (defaults & 0x200) != 0 ? 1.0F : 0.0F, 0, 0L, (defaults & 0x1000) != 0 ? 1.0F : 0.0F, 0.0F,
                0.0F, 0, null, null, (defaults & 0x40000) != 0 ? UploadState.CREATED : state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel out, final int n) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order is the parcel format, and the creator must read in the same order.
        out.writeLong(this.id);
        out.writeInt(this.index);
        out.writeString(this.songTitle);
        out.writeString(this.artistName);
        out.writeString(this.bgmFilePath);
        out.writeString(this.key);
        out.writeString(this.recordingFilePath);
        out.writeString(this.movieFilePath);
        out.writeString(this.thumbnailFilePath);
        out.writeFloat(this.brightness);
        out.writeInt(this.startOffset);
        out.writeLong(this.duration);
        out.writeFloat(this.tempo);
        out.writeFloat(this.pitchShift);
        out.writeFloat(this.effectLevel);
        out.writeInt(this.version);
        final PostMovieResponse response = this.response;
        // The nullable response is written as a flag: 0 alone for null, or 1 followed by the
        // response's own parcel data.
        if (response == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            response.writeToParcel(out, n);
        }
        // writeByteArray records a null array as well as one with content.
        out.writeByteArray(this.coin);
        // state is stored by its enum name, so renaming an UploadState constant changes what is
        // written.
        out.writeString(this.state.name());
    }
}
