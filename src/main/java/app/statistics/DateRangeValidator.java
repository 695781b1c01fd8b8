/*
 * Date picker constraint that enables only days between fromDate and toDate, bounds included. It
 * is parcelable: both dates are written as Serializable and recreated through the shared
 * MultiParcelCreator.
 */
package app.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.menu.MultiParcelCreator;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.datepicker.CalendarConstraints;

import java.util.Date;

public final class DateRangeValidator implements CalendarConstraints.DateValidator {

  public static final Parcelable.Creator<DateRangeValidator> CREATOR;

  public final Date fromDate;

  public final Date toDate;

  static {
    CREATOR = new MultiParcelCreator(7);
  }

  public DateRangeValidator(Date from, Date to) {
    Intrinsics.checkNotNullParameter( from, "from");
    Intrinsics.checkNotNullParameter( to, "to");
    fromDate = from;
    toDate = to;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean isValid(long value) {
    // Both ends are inclusive: a value equal to fromDate.getTime() or toDate.getTime() passes, one
    // millisecond outside fails.
    if (value > toDate.getTime()
        || fromDate.getTime() > value) {
      return false;
    }
    return true;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter( parcel, "out");
    // fromDate goes first, so the reading side must take the two dates in this order.
    parcel.writeSerializable( this.fromDate);
    parcel.writeSerializable( this.toDate);
  }
}
