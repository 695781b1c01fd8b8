package di;

import java.util.HashMap;

/** The root data-binding mapper's layout tags: the root module binds no layout, so it is empty. */
public final class ComponentEntryPoint {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

    private ComponentEntryPoint() {
    }
}
