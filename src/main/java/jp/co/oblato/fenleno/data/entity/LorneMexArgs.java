/*
 * Holds an id, an owner id and a placeholder URL as an immutable Parcelable value. The second
 * constructor copies these from a LorneMexUiModel, taking its owner image URL as the placeholder.
 * writeToParcel writes the three fields in a set order and the Creator reads them back in that
 * same order.
 */
package jp.co.oblato.fenleno.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class LorneMexArgs implements Parcelable {

    private final int id;

    private final int ownerId;

    private final String placeholderUrl;

    public LorneMexArgs(final int id, final int ownerId, final String placeholderUrl) {
        this.id = id;
        this.ownerId = ownerId;
        this.placeholderUrl = placeholderUrl;
    }

    public LorneMexArgs(final LorneMexUiModel lorneMex) {
        this(
                lorneMex.getId(),
                lorneMex.getOwnerId(),
                lorneMex.getOwnerImageUrl()
        );
    }

    public int getId() {
        return id;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getPlaceholderUrl() {
        return placeholderUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Order must match createFromParcel: id, then ownerId, then placeholderUrl; swapping the
        // two ints would silently exchange them.
        out.writeInt(id);
        out.writeInt(ownerId);
        out.writeString(placeholderUrl);
    }

    /**
     * Static field that the Android framework looks up to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<LorneMexArgs> CREATOR = new LorneMexArgs.Creator();

    public static final class Creator implements Parcelable.Creator<LorneMexArgs> {
        @Override
        public LorneMexArgs createFromParcel(final Parcel source) {
            return new LorneMexArgs(
                    source.readInt(),
                    source.readInt(),
                    source.readString()
            );
        }

        @Override
        public LorneMexArgs[] newArray(final int size) {
            return new LorneMexArgs[size];
        }
    }
}
