/*
 * Abstract base with no members of its own; it only makes subclasses EventDetailIcons.
 */
package app.listener2;

public abstract class TextureListenerBase implements EventDetailIcons {
}
