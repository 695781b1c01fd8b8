/*
 * Common Parcelable base for the share wrappers shown here. It holds no state, so each subclass
 * writes its own fields and declares its own CREATOR.
 */
package app.menu;

import android.os.Parcelable;

public abstract class ShareParcelable implements Parcelable {

    public ShareParcelable() {
    }
}
