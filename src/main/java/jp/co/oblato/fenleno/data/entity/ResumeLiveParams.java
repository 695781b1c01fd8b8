/*
 * Bundles an OwnersLive and a LiveCredentials into one Parcelable. writeToParcel delegates to each
 * part's own writeToParcel in turn, and the Creator rebuilds them by calling each part's CREATOR
 * in the same order, so both parts share one Parcel.
 */
package jp.co.oblato.fenleno.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import jp.co.oblato.fenleno.data.entity.response.LiveCredentials;
import jp.co.oblato.fenleno.data.entity.response.OwnersLive;

public final class ResumeLiveParams implements Parcelable {

    private final OwnersLive live;

    private final LiveCredentials credentials;

    public ResumeLiveParams(
            final OwnersLive live,
            final LiveCredentials credentials
    ) {
        this.live = live;
        this.credentials = credentials;
    }

    public LiveCredentials getCredentials() {
        return credentials;
    }

    public OwnersLive getLive() {
        return live;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Written live first, then credentials, matching createFromParcel; both fields are
        // dereferenced, so neither may be null here.
        live.writeToParcel(out, flags);
        credentials.writeToParcel(out, flags);
    }

    /**
     * Static Creator the Android framework uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ResumeLiveParams> CREATOR = new ResumeLiveParams.Creator();

    public static final class Creator implements Parcelable.Creator<ResumeLiveParams> {
        @Override
        public ResumeLiveParams createFromParcel(final Parcel source) {
            return new ResumeLiveParams(
                    OwnersLive.CREATOR.createFromParcel(source),
                    LiveCredentials.CREATOR.createFromParcel(source)
            );
        }

        @Override
        public ResumeLiveParams[] newArray(final int size) {
            return new ResumeLiveParams[size];
        }
    }
}
