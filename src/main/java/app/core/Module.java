/*
 * Listener subtype that exposes one shared DefaultModule instance as DEFAULT.
 */
package app.core;

import request.Listener;

public interface Module extends Listener {
    public static final DefaultModule DEFAULT = new DefaultModule();
}
