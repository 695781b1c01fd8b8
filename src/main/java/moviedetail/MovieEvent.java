/*
 * Sealed Parcelable base that permits only MovieUpdate and PostRequest as movie events.
 */
package moviedetail;

import android.os.Parcelable;

public abstract sealed class MovieEvent implements Parcelable permits MovieUpdate, PostRequest {
}
