/*
 * Empty Module implementation, used as the shared Module.DEFAULT instance.
 */
package app.core;

public final class DefaultModule implements Module {
}
