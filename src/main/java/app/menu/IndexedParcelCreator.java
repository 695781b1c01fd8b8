/*
 * The kind fixed at construction chooses both what createFromParcel reads back and the element
 * type of newArray, so each creator instance stands for one class.
 */
package app.menu;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import jp.co.oblato.fenleno.data.entity.response.LiveDetail;

/**
 * The Parcelable creators of the share menu's arguments, merged into one class: kind 27 builds
 * LiveShareData, 28 ShareInfo and 29 ShareImage, each read in its writeToParcel order.
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    private final int kind;

    public IndexedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 27:
                return new LiveShareData((LiveDetail) parcel.readParcelable(LiveDetail.class.getClassLoader()));
            case 28:
                return new ShareInfo(parcel.readString(), parcel.readString(), parcel.readString());
            case 29: {
                // Reads must follow the write order: a flag stored as an int, where any nonzero
                // value is true, then two strings, then the URI. The constructor takes these
                // values in a different order.
                boolean isBroadcaster = parcel.readInt() != 0;
                String ownerName = parcel.readString();
                String shareUrl = parcel.readString();
                Uri imageUri = parcel.readParcelable(Uri.class.getClassLoader());
                return new ShareImage(imageUri, ownerName, shareUrl, isBroadcaster);
            }
            // An unknown kind fails when a parcel is read, not when the creator is built.
            default:
                throw new IllegalStateException("no parcel creator for kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 27:
                return new LiveShareData[size];
            case 28:
                return new ShareInfo[size];
            // Any kind other than 27 or 28, an unknown one included, gets a ShareImage array,
            // whereas createFromParcel throws for such a kind.
            default:
                return new ShareImage[size];
        }
    }
}
