/*
 * Declares an empty final class with no declared members.
 */
package dalnobex;

public final class UnusedHolder {

}
