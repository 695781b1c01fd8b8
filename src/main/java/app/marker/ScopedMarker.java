/*
 * Marker annotation with no members; lacking @Retention, it defaults to class retention.
 */
package app.marker;

public @interface ScopedMarker {}
