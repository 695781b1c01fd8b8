/*
 * Encoder subtype that declares no members of its own; it only inherits encode.
 */
package encoding;

public interface StructEncoder extends Encoder {
}
