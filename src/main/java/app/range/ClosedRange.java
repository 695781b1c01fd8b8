/*
 * Declares a range whose start and inclusive end are exposed as Comparable values.
 */
package app.range;

public interface ClosedRange {
    Comparable getEndInclusive();

    Comparable getStart();

}
