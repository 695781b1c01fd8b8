/*
 * Contract for items that expose a nullable enabled flag and whether they are available.
 */
package app.ui;

public interface Switchable {
    Boolean getEnabled();

    boolean isAvailable();
}
