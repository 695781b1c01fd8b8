/*
 * Converts Date values to and from ISO-8601 strings for kotlinx.serialization, declared as a
 * primitive string. Serializing always writes UTC with millisecond precision and a trailing Z.
 * Deserializing reads fixed character positions: year, month and day first. Longer text then adds
 * hour and minute, optional seconds and an optional fraction of up to three digits, all taken as
 * UTC. Each call builds its own calendar, while the UTC zone and the descriptor are created once.
 */
package app.token;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DateSerializer implements KSerializer<Date> {

    /**
     * A single shared instance; the class keeps no per-call state in fields.
     */
    public static final DateSerializer INSTANCE = new DateSerializer();

    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("DateSerializer", PrimitiveKind.STRING.INSTANCE);

    // Appends the value left-padded with zeros to the given width.
    public static void padInt(StringBuilder builder, int value, int width) {
        // A value longer than width is appended whole, since the padding loop then runs zero
        // times. For example, value 7 with width 3 gives 007, and 12345 with width 4 gives 12345.
        String string = String.valueOf(value);
        for (int length = width - string.length(); length > 0; length--) {
            builder.append('0');
        }
        builder.append(string);
    }

    // Parses the decimal digits of str between start (inclusive) and end (exclusive).
    public static int parseInt(int start, int end, String str) {
        int result;
        // The range must lie inside str and must not run backward; otherwise the whole string
        // becomes the exception message. An empty range returns 0.
        if (start >= 0 && end <= str.length() && start <= end) {
            if (start < end) {
                int next = start + 1;
                int digit = Character.digit(str.charAt(start), 10);
                if (digit < 0) {
                    throw new NumberFormatException("Invalid number");
                }
                // Digits build up as a negative total that is negated at the end. For start 0 and
                // end 3 on text beginning 407, the total goes -4, then -40, then -407, and 407 is
                // returned.
                result = -digit;
                start = next;
            } else {
                result = 0;
            }
            while (start < end) {
                int next = start + 1;
                int digit = Character.digit(str.charAt(start), 10);
                // Any char that Character.digit does not read as a base-10 digit throws, including
                // signs and spaces, so callers pass only digit spans.
                if (digit < 0) {
                    throw new NumberFormatException("Invalid number");
                }
                result = (result * 10) - digit;
                start = next;
            }
            return -result;
        }
        throw new NumberFormatException(str);
    }

    // Formats epoch milliseconds as an ISO-8601 UTC timestamp.
    public static String formatTimestamp(long time) {
        // Calendar is mutable, so a fresh one per call keeps concurrent calls from sharing state.
        Calendar calendar = new GregorianCalendar(UTC, Locale.US);
        calendar.setTimeInMillis(time);
        StringBuilder builder = new StringBuilder(24);
        // Field numbers follow Calendar's constants: 1 YEAR, 2 MONTH counted from 0 (hence the
        // +1), 5 DAY_OF_MONTH, 11 HOUR_OF_DAY, 12 MINUTE, 13 SECOND and 14 MILLISECOND. A
        // four-digit year gives a 24-character result.
        padInt(builder, calendar.get(1), 4);
        builder.append('-');
        padInt(builder, calendar.get(2) + 1, 2);
        builder.append('-');
        padInt(builder, calendar.get(5), 2);
        builder.append('T');
        padInt(builder, calendar.get(11), 2);
        builder.append(':');
        padInt(builder, calendar.get(12), 2);
        builder.append(':');
        padInt(builder, calendar.get(13), 2);
        builder.append('.');
        padInt(builder, calendar.get(14), 3);
        String formatted = builder.append('Z').toString();
        Intrinsics.checkNotNullExpressionValue(formatted, "StringBuilder(\"yyyy-MM-d…)\n            .toString()");
        return formatted;
    }

    @Override
    public final Date deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Only the digit spans are read; the separator characters at index 4 and 7 are skipped,
        // not checked.
        String text = decoder.decodeString();
        TimeZone timeZone = UTC;
        int year = parseInt(0, 4, text);
        int month = parseInt(5, 7, text);
        int day = parseInt(8, 10, text);
        // Text of exactly ten characters is a plain date. Anything longer takes the time path,
        // whatever sits at index 10.
        if ((10 < text.length() && text.charAt(10) == 'T') || text.length() > 10) {
            int hour = parseInt(11, 13, text);
            int minute = parseInt(14, 16, text);
            // Seconds are optional. A string that ends after the minutes, or has Z or a sign at
            // index 16, gets zero seconds and millis.
            Character secondsStart = Integer.valueOf(text.length() - 1) >= 16 ? Character.valueOf(text.charAt(16)) : null;
            int seconds = 0;
            int millis;
            if (secondsStart == null || secondsStart.charValue() == 'Z' || secondsStart.charValue() == '+' || secondsStart.charValue() == '-') {
                millis = 0;
            } else {
                // Reads index 17 and 18; index 16 is taken as the separator and not checked.
                seconds = parseInt(17, 19, text);
                // Leap seconds are clamped to 59.
                if (60 <= seconds && seconds < 63) {
                    seconds = 59;
                }
                if (19 < text.length() && text.charAt(19) == '.') {
                    int length = text.length();
                    int fractionEnd = 21;
                    while (true) {
                        // The scan starts at 21 and stops at the first non-digit or at the end of
                        // the text, so fractionEnd ends one past the last fraction digit.
                        if (fractionEnd >= length) {
                            fractionEnd = text.length();
                            break;
                        }
                        char current = text.charAt(fractionEnd);
                        if (Intrinsics.compare(current, 48) < 0 || Intrinsics.compare(current, 57) > 0) {
                            break;
                        }
                        fractionEnd++;
                    }
                    // At most three digits, index 20 to 22, are read, and any more are dropped.
                    // For .5 the end is 21, one digit, so 5 becomes 500 ms; .25 gives 250; for
                    // .123456 the end is capped at 23, giving 123.
                    int end = Math.min(fractionEnd, 23);
                    millis = parseInt(20, end, text);
                    // Scale one or two fraction digits up to milliseconds.
                    int digits = end - 20;
                    if (digits != 1) {
                        if (digits == 2) {
                            millis *= 10;
                        }
                    } else {
                        millis *= 100;
                    }
                } else {
                    millis = 0;
                }
            }
            // Nothing after the seconds or the fraction is read, such as an offset, so the fields
            // are always taken as UTC.
            GregorianCalendar gregorianCalendar = new GregorianCalendar(timeZone);
            // Non-lenient mode makes getTime throw IllegalArgumentException for an out-of-range
            // field, such as month 13 or hour 25, instead of rolling it over.
            gregorianCalendar.setLenient(false);
            gregorianCalendar.set(1, year);
            gregorianCalendar.set(2, month - 1);
            gregorianCalendar.set(5, day);
            gregorianCalendar.set(11, hour);
            gregorianCalendar.set(12, minute);
            gregorianCalendar.set(13, seconds);
            gregorianCalendar.set(14, millis);
            Date time = gregorianCalendar.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
            return time;
        }
        // The date-only form uses the default-zone constructor. That calendar is lenient and
        // builds midnight in the device's default time zone rather than UTC.
        Date date = new GregorianCalendar(year, month - 1, day).getTime();
        Intrinsics.checkNotNullExpressionValue(date, "calendar.time");
        return date;
    }

    @Override
    public final void serialize(Encoder encoder, Date date) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(date, "value");
        // Always writes the full timestamp form, which deserialize reads back to the same
        // millisecond for four-digit years.
        encoder.encodeString(formatTimestamp(date.getTime()));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
