package moviedetail;

import android.os.Parcelable;

/**
 * Common parcelable base for movie events such as PostRequest and MovieUpdate.
 */
public abstract class MovieEvent implements Parcelable {
}
