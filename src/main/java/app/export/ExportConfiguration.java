/*
 * Carries every setting of a movie export in one mutable Parcelable: the source movie, owner,
 * song, tempo, trim range, watermark and display flags, and a shader string. writeToParcel writes
 * all fifteen fields in a fixed order. equals and hashCode cover the same fifteen fields, so
 * configurations that compare equal also hash equal. The fields are public and not final, so
 * changing one after the object has been stored as a hash key changes its hash.
 */
package app.export;

import android.os.Parcel;
import android.os.Parcelable;

import app.menu.MultiParcelCreator;

import java.util.Objects;

import jp.co.oblato.fenleno.data.entity.response.LyricsSong;
import jp.co.oblato.fenleno.data.entity.response.User;

public final class ExportConfiguration implements Parcelable {
    /**
     * Any reader of the parcel, including CREATOR, has to read values back in exactly the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ExportConfiguration> CREATOR = new MultiParcelCreator(6);
    public boolean cropToSquare;
    public String fragmentShader;
    public boolean isSourceWatermarked;
    public int movieId;
    public String movieTitle;
    public String movieUrl;
    public User owner;
    public String profilePhotoUrl;
    public LyricsSong song;
    public boolean showLyrics;
    public boolean showTitle;
    public float tempo;
    public long trimEndMillis;
    public long trimStartMillis;
    public boolean watermarkDisabled;

    public ExportConfiguration() {
        // Defaults: movie id 0, every object reference null, tempo 1.0, both watermark flags and
        // cropToSquare false, both trim bounds 0, showLyrics and showTitle true. fragmentShader
        // gets a non-null value, which hashCode needs.
        this(0, null, null, null, null, 1.0F, false, false, null, 0L, 0L, false, true, true, "");
    }

    public final int hashCode() {
        // Each step computes (hash + fieldHash) * 31. A null reference adds 0 and a boolean adds 1
        // or 0. For example, movieId 2 starts the hash at 62.
        int hashCode = Integer.hashCode(this.movieId) * 31;
        String title = this.movieTitle;
        hashCode = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        String url = this.movieUrl;
        hashCode = (hashCode + (url == null ? 0 : url.hashCode())) * 31;
        User user = this.owner;
        hashCode = (hashCode + (user == null ? 0 : user.hashCode())) * 31;
        LyricsSong lyricsSong = this.song;
        hashCode = (hashCode + (lyricsSong == null ? 0 : lyricsSong.hashCode())) * 31;
        hashCode = (Float.hashCode(this.tempo) + hashCode) * 31;
        hashCode = (hashCode + (this.isSourceWatermarked ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.watermarkDisabled ? 1 : 0)) * 31;
        String photoUrl = this.profilePhotoUrl;
        hashCode = (hashCode + (photoUrl != null ? photoUrl.hashCode() : 0)) * 31;
        hashCode = (Long.hashCode(this.trimStartMillis) + hashCode) * 31;
        hashCode = (Long.hashCode(this.trimEndMillis) + hashCode) * 31;
        hashCode = (hashCode + (this.cropToSquare ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.showLyrics ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.showTitle ? 1 : 0)) * 31;
        // fragmentShader is dereferenced directly, so it must be non-null whenever hashCode runs.
        return this.fragmentShader.hashCode() + hashCode;
    }

    public final String toString() {
        return "ExportConfiguration(movieId=" + this.movieId + ", movieTitle=" + this.movieTitle + ", movieUrl=" + this.movieUrl + ", owner=" + this.owner + ", song=" + this.song + ", tempo=" + this.tempo + ", isSourceWatermarked=" + this.isSourceWatermarked + ", watermarkDisabled=" + this.watermarkDisabled + ", profilePhotoUrl=" + this.profilePhotoUrl + ", trimStartMillis=" + this.trimStartMillis + ", trimEndMillis=" + this.trimEndMillis + ", cropToSquare=" + this.cropToSquare + ", showLyrics=" + this.showLyrics + ", showTitle=" + this.showTitle + ", fragmentShader=" + this.fragmentShader + ")";
    }

    public ExportConfiguration(int movieId, String movieTitle, String movieUrl, User owner, LyricsSong song, float tempo, boolean isSourceWatermarked, boolean watermarkDisabled, String profilePhotoUrl, long trimStartMillis, long trimEndMillis, boolean cropToSquare, boolean showLyrics, boolean showTitle, String fragmentShader) {
        this.movieId = movieId;
        this.movieTitle = movieTitle;
        this.movieUrl = movieUrl;
        this.owner = owner;
        this.song = song;
        this.tempo = tempo;
        this.isSourceWatermarked = isSourceWatermarked;
        this.watermarkDisabled = watermarkDisabled;
        this.profilePhotoUrl = profilePhotoUrl;
        this.trimStartMillis = trimStartMillis;
        this.trimEndMillis = trimEndMillis;
        this.cropToSquare = cropToSquare;
        this.showLyrics = showLyrics;
        this.showTitle = showTitle;
        this.fragmentShader = fragmentShader;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportConfiguration)) {
            return false;
        }
        ExportConfiguration exportConfiguration = (ExportConfiguration) obj;
        // The chain stops at the first field that differs. tempo uses Float.compare, so NaN equals
        // NaN and 0.0 differs from -0.0, which agrees with Float.hashCode.
        if (this.movieId != exportConfiguration.movieId || !Objects.equals(this.movieTitle, exportConfiguration.movieTitle) || !Objects.equals(this.movieUrl, exportConfiguration.movieUrl) || !Objects.equals(this.owner, exportConfiguration.owner) || !Objects.equals(this.song, exportConfiguration.song) || Float.compare(this.tempo, exportConfiguration.tempo) != 0 || this.isSourceWatermarked != exportConfiguration.isSourceWatermarked || this.watermarkDisabled != exportConfiguration.watermarkDisabled || !Objects.equals(this.profilePhotoUrl, exportConfiguration.profilePhotoUrl) || this.trimStartMillis != exportConfiguration.trimStartMillis || this.trimEndMillis != exportConfiguration.trimEndMillis || this.cropToSquare != exportConfiguration.cropToSquare || this.showLyrics != exportConfiguration.showLyrics || this.showTitle != exportConfiguration.showTitle || !Objects.equals(this.fragmentShader, exportConfiguration.fragmentShader)) {
            return false;
        }
        return true;
    }

    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes is the parcel layout. Reordering, adding or removing a write
        // breaks any reader that expects this sequence.
        parcel.writeInt(this.movieId);
        parcel.writeString(this.movieTitle);
        parcel.writeString(this.movieUrl);
        // writeParcelable records the class along with the contents and writes a marker for null,
        // so owner and song may be null here.
        parcel.writeParcelable(this.owner, flags);
        parcel.writeParcelable(this.song, flags);
        parcel.writeFloat(this.tempo);
        // Booleans are stored as the ints 1 and 0, so a reader must turn a nonzero int back into
        // true.
        parcel.writeInt(this.isSourceWatermarked ? 1 : 0);
        parcel.writeInt(this.watermarkDisabled ? 1 : 0);
        parcel.writeString(this.profilePhotoUrl);
        parcel.writeLong(this.trimStartMillis);
        parcel.writeLong(this.trimEndMillis);
        parcel.writeInt(this.cropToSquare ? 1 : 0);
        parcel.writeInt(this.showLyrics ? 1 : 0);
        parcel.writeInt(this.showTitle ? 1 : 0);
        parcel.writeString(this.fragmentShader);
    }
}
