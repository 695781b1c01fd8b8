/*
 * Saved view state carrying a nullable integer list alongside the parent view state, written to a
 * Parcel in a fixed order.
 */
package app.welvalio;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IntListSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<IntListSavedState> CREATOR = new com.google.android.gms.internal.instantapps.SavedStateCreator(26);
    public final Parcelable superState;
    public final List values;

    public IntListSavedState(Parcelable superState, List values) {
        super(superState);
        this.superState = superState;
        this.values = values;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.superState, flags);
        // Layout is superState, then a presence flag (0 for null, 1 otherwise), then the size and
        // each element via intValue. Example: [3, 7] writes 1, 2, 3, 7. Elements that are not
        // Numbers throw ClassCastException.
        if (this.values == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(this.values.size());
        for (Number number : (List<Number>) this.values) {
            parcel.writeInt(number.intValue());
        }
    }
}
