package app.error.collect;

import java.io.Serializable;

/**
 * Marker dummy interface for S11N.
 */
public interface SerializableMessage extends Serializable {
}
