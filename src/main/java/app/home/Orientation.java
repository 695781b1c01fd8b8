/*
 * Two layout directions: vertical and horizontal.
 */
package app.home;

public enum Orientation {
    VERTICAL,
    HORIZONTAL
}
