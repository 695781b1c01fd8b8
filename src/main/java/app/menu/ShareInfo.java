/*
 * Parcels a title, owner name and share URL as three strings. Reading goes through an
 * IndexedParcelCreator selected by 28.
 */
package app.menu;

import android.os.Parcel;

public final class ShareInfo extends ShareParcelable {

    public static final android.os.Parcelable.Creator<ShareInfo> CREATOR = (android.os.Parcelable.Creator<ShareInfo>) new IndexedParcelCreator(28);
    public final String title;
    public final String ownerName;
    public final String shareUrl;

    public ShareInfo(String title, String ownerName, String shareUrl) {
        this.title = title;
        this.ownerName = ownerName;
        this.shareUrl = shareUrl;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // All three values are strings, so a reader taking them in another order would silently
        // swap them instead of failing.
        out.writeString(this.title);
        out.writeString(this.ownerName);
        out.writeString(this.shareUrl);
    }
}
