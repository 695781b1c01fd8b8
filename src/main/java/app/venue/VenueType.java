/*
 * Lists venue kinds, each with the string value VenueTypeParser matches on and a room size from 0
 * to 1.
 */
package app.venue;

/**
 * 会場.
 */
public enum VenueType {
  /**
   * Its value is null, so the parser's search never matches it; the parser returns it only for
   * null or empty input.
   */
  NONE(null, 0.0f),
  /** スタジオ. */
  STUDIO("studio", 0.5f),
  /** ライブハウス. */
  LIVE_HOUSE("livehouse", 0.65f),
  /** ホール. */
  HALL("hall", 0.75f),
  /** アリーナ. */
  STADIUM("stadium", 1.0f);

  public static final VenueTypeParser Companion = new VenueTypeParser();
  private final String value;
  private final float roomSize;

  VenueType(String value, float roomSize) {
    this.value = value;
    this.roomSize = roomSize;
  }

  public final float getRoomSize() {
    return roomSize;
  }

  public final String getValue() {
    return value;
  }
}
