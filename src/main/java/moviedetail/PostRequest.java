/*
 * Parcelable movie event for posting a cached local movie together with a profile image URL
 * string. Both fields are required non-null, and equality and hashing use both. writeToParcel
 * emits them in field order for MultiParcelCreator to read back.
 */
package moviedetail;

import android.os.Parcel;
import android.os.Parcelable;

import app.event.CachedMovie;

import app.menu.MultiParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class PostRequest extends MovieEvent {
    /**
     * Reading is delegated to MultiParcelCreator, so its read order must match writeToParcel
     * below.
     */
    public static final Parcelable.Creator<PostRequest> CREATOR = new MultiParcelCreator(4);
    public final CachedMovie localMovie;
    public final String profileImageUrl;

    public PostRequest(CachedMovie localMovie, String profileImageUrl) {
        Intrinsics.checkNotNullParameter(localMovie, "localMovie");
        Intrinsics.checkNotNullParameter(profileImageUrl, "profileImageUrl");
        this.localMovie = localMovie;
        this.profileImageUrl = profileImageUrl;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostRequest)) {
            return false;
        }
        PostRequest post = (PostRequest) obj;
        if (!Intrinsics.areEqual(this.localMovie, post.localMovie)) {
            return false;
        }
        return Intrinsics.areEqual(this.profileImageUrl, post.profileImageUrl);
    }

    public final int hashCode() {
        // Equals 31 times the localMovie hash plus the URL hash; no null tests are needed because
        // the constructor rejects null.
        return this.profileImageUrl.hashCode() + (this.localMovie.hashCode() * 31);
    }

    public final String toString() {
        return "Post(localMovie=" + this.localMovie + ", profileImageUrl=" + this.profileImageUrl + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The movie is written first and the string second; a reader must take them in that order.
        parcel.writeParcelable(this.localMovie, flags);
        parcel.writeString(this.profileImageUrl);
    }
}
