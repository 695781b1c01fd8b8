/*
 * Wraps one LiveDetail for parceling and writes it as a single nested parcelable. Reading goes
 * through an IndexedParcelCreator selected by 27.
 */
package app.menu;

import android.os.Parcel;

import jp.co.oblato.fenleno.data.entity.response.LiveDetail;

public final class LiveShareData extends ShareParcelable {

    public static final android.os.Parcelable.Creator<LiveShareData> CREATOR = (android.os.Parcelable.Creator<LiveShareData>) new IndexedParcelCreator(27);
    public final LiveDetail live;

    public LiveShareData(LiveDetail live) {
        this.live = live;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The LiveDetail is the only value written, so whatever reads this parcel must consume
        // exactly one nested parcelable.
        out.writeParcelable(this.live, flags);
    }
}
