/*
 * Parcels a shared image URI together with owner name, share URL and broadcaster flag. Reading
 * goes through an IndexedParcelCreator selected by 29.
 */
package app.menu;

import android.net.Uri;
import android.os.Parcel;

public final class ShareImage extends ShareParcelable {

    public static final android.os.Parcelable.Creator<ShareImage> CREATOR = (android.os.Parcelable.Creator<ShareImage>) new IndexedParcelCreator(29);
    public final boolean isBroadcaster;
    public final String ownerName;
    public final String shareUrl;
    public final Uri imageUri;

    public ShareImage(Uri imageUri, String ownerName, String shareUrl, boolean isBroadcaster) {
        this.isBroadcaster = isBroadcaster;
        this.ownerName = ownerName;
        this.shareUrl = shareUrl;
        this.imageUri = imageUri;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The write order is the flag as int 1 or 0, owner name, URL, then the nested Uri. The
        // reader must consume the values in this same order.
        out.writeInt(this.isBroadcaster ? 1 : 0);
        out.writeString(this.ownerName);
        out.writeString(this.shareUrl);
        out.writeParcelable(this.imageUri, flags);
    }
}
