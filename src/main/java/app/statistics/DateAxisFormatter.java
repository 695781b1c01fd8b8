/*
 * Chart axis formatter that labels a day count as month/day in the Japanese locale, e.g. 3/15.
 */
package app.statistics;

import com.github.mikephil.charting.formatter.ValueFormatter;
import kotlin.jvm.internal.Intrinsics;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateAxisFormatter extends ValueFormatter {

  // The value is a number of days since the epoch.
  @Override
  public final String getFormattedValue(float value) {
    // The cast drops any fraction of a day; 1.0 gives 86,400,000 ms, shown as 1/2 when the default
    // zone is UTC.
    long j = (long)value * (long)86400000;
    Date date = new Date( j);
    String formatted = new SimpleDateFormat("M/d", Locale.JAPANESE).format(date);
    Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(\"M/d\", \u2026le.JAPANESE).format(this)");
    return formatted;
  }

}
