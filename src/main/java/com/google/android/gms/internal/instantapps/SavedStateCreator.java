/*
 * Rebuilds gift-effect saved view states from a parcel. Kind 25 reads a VideoSavedState, and any
 * other kind reads an IntListSavedState. Both read the parent state first, using this class's
 * loader.
 */
package com.google.android.gms.internal.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.welvalio.IntListSavedState;
import app.welvalio.VideoSavedState;

/**
 * Creators of the gift effects' saved view states, picked by kind: 25 VideoSavedState, 26
 * IntListSavedState. Each reads the fields in the order its writeToParcel wrote them.
 */
public final class SavedStateCreator implements Parcelable.Creator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        Parcelable superState = parcel.readParcelable(SavedStateCreator.class.getClassLoader());
        if (kind == 25) {
            return new VideoSavedState(superState, parcel.readString(), parcel.readInt(), parcel.readInt());
        }
        ArrayList values = null;
        // A zero flag means the list was null. Otherwise a size and that many ints follow: for
        // example, 1, 3, 7, 8, 9 gives [7, 8, 9].
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            values = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                values.add(parcel.readInt());
            }
        }
        return new IntListSavedState(superState, values);
    }

    @Override
    public Object[] newArray(int size) {
        // The array type follows the same kind split as createFromParcel.
        return kind == 25 ? new VideoSavedState[size] : new IntListSavedState[size];
    }
}
