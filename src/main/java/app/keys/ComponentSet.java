/*
 * Wraps a Set as a Component, storing the given reference as is.
 */
package app.keys;

import java.util.Set;

import app.components.Component;

public final class ComponentSet implements Component {

    public final Set set;

    public ComponentSet(Set set) {
        this.set = set;
    }
}
