/*
 * Saved view state for GlVideoView holding the video path and two ints alongside the parent view
 * state.
 */
package app.welvalio;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<VideoSavedState> CREATOR = new com.google.android.gms.internal.instantapps.SavedStateCreator(25);
    public final Parcelable superState;
    public final String path;
    /**
     * GlVideoView fills position with the view's priority and duration with the playback position
     * in milliseconds, and reads them back the same way on restore.
     */
    public final int position;
    public final int duration;

    public VideoSavedState(Parcelable superState, String path, int position, int duration) {
        super(superState);
        Intrinsics.checkNotNullParameter(path, "path");
        this.superState = superState;
        this.path = path;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Written as superState, path, position, duration; the CREATOR must read them back in this
        // order.
        parcel.writeParcelable(this.superState, flags);
        parcel.writeString(this.path);
        parcel.writeInt(this.position);
        parcel.writeInt(this.duration);
    }
}
