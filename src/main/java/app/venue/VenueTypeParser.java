/*
 * Maps a string to a VenueType: null or empty gives NONE, an exact match on getValue gives that
 * constant, and anything else gives STUDIO.
 */
package app.venue;

import kotlin.jvm.internal.Intrinsics;

public final class VenueTypeParser {
  /**
   * 値に対応する VenueType を返します.
   */
  public static VenueType fromValue(String value) {
    boolean isValueNullOrEmpty;
    VenueType foundVenueType;
    if (value == null || value.length() == 0) {
      isValueNullOrEmpty = true;
    } else {
      isValueNullOrEmpty = false;
    }
    if (isValueNullOrEmpty) {
      return VenueType.NONE;
    }
    VenueType[] values = VenueType.values();
    int arraySize = values.length;
    int index = 0;
    // Scans in declaration order and compares with equals, so the match is case-sensitive and
    // "Hall" finds nothing.
    while (true) {
      if (index >= arraySize) {
        foundVenueType = null;
        break;
      }
      foundVenueType = values[index];
      if (Intrinsics.areEqual(foundVenueType.getValue(), value)) {
        break;
      }
      index += 1;
    }
    // Unknown text such as "arena" falls back to STUDIO, not NONE.
    if (foundVenueType == null) {
      return VenueType.STUDIO;
    } else {
      return foundVenueType;
    }
  }
}
