/*
 * Pairs a field name with a map of properties. Two descriptors are equal exactly when both the
 * name and the map are equal, and hashCode combines the same two parts. ofName builds a descriptor
 * with no properties.
 */
package encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map map) {
        this.name = name;
        this.properties = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Adds the properties hash to name hash*31, using the same two parts that equals compares.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints only the map's values and not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    public static FieldDescriptor ofName(String str) {
        // Collections.emptyMap is shared and immutable, so descriptors built here carry no
        // properties and are equal whenever their names match.
        return new FieldDescriptor(str, Collections.emptyMap());
    }
}
