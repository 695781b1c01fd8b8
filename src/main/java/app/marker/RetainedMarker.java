/*
 * Marker annotation with no members; without @Retention it keeps class retention.
 */
package app.marker;

public @interface RetainedMarker {}
