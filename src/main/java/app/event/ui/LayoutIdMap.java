/*
 * Holds one shared HashMap for layout ids, created empty when the class loads.
 */
package app.event.ui;

import java.util.HashMap;

public abstract class LayoutIdMap {

    public static final HashMap layoutIds = new HashMap<>(0);

}
