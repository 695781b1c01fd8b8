/*
 * Describes one song: its id, name, image URL, lists of effect and audio file paths, a start
 * offset, an optional duration and a version. It also writes these values to an Android Parcel.
 * pickRandomAudioFilePath chooses one audio path uniformly at random, or returns null when there
 * are none.
 */
package app.event;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.menu.MultiParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

import java.util.List;

public final class CachedSong implements Parcelable {

    /**
     * Rebuilds instances from a Parcel; reading must follow the order that writeToParcel uses.
     */
    public static final Creator<CachedSong> CREATOR = new MultiParcelCreator(1);

    /**
     * 楽曲の ID です。
     */
    public final int id;

    /**
     * 楽曲の名前です。
     */
    @NonNull
    public final String name;

    /**
     * 画像の URL です。
     */
    @NonNull
    public final String imageUrl;

    /**
     * エフェクトのファイルパスの列です。
     */
    @NonNull
    public final List<String> effectFilePaths;

    /**
     * オーディオファイルのパスの列です。
     */
    @NonNull
    public final List<String> audioFilePaths;

    public final int startOffset;

    @Nullable
    public final Long duration;

    public final int version;

    public CachedSong(final int id,
                      @NonNull final String name,
                      @NonNull final String imageUrl,
                      @NonNull final List<String> effectFilePaths,
                      @NonNull final List<String> audioFilePaths,
                      final int startOffset,
                      @Nullable final Long duration,
                      final int version) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(effectFilePaths, "effectFilePaths");
        Intrinsics.checkNotNullParameter(audioFilePaths, "audioFilePaths");
        // The two lists are stored as passed, not copied, so later changes made to them are
        // visible here.
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.effectFilePaths = effectFilePaths;
        this.audioFilePaths = audioFilePaths;
        this.startOffset = startOffset;
        this.duration = duration;
        this.version = version;
    }

    /**
     * 利用可能な音声ファイルのうち 1 つをランダムで選択します。
     *
     * @return 選択された音声ファイルのパスです。
     */
    @Nullable
    public final String pickRandomAudioFilePath() {
        // nextInt throws for a bound of 0, so an empty list returns null before any draw.
        if (this.audioFilePaths.isEmpty()) {
            return null;
        }
        // nextInt(size) returns 0 to size-1; with three paths the index is 0, 1 or 2, each equally
        // likely.
        final var index = Random.Default.nextInt(this.audioFilePaths.size());
        return this.audioFilePaths.get(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.imageUrl);
        out.writeStringList(this.effectFilePaths);
        out.writeStringList(this.audioFilePaths);
        out.writeInt(this.startOffset);
        // duration is a nullable Long, so a 0/1 flag precedes it: 1 is followed by the long value,
        // and 0 by nothing.
        if (this.duration == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(this.duration);
        }
        out.writeInt(this.version);
    }
}
