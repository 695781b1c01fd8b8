/*
 * Immutable pair of an integer width and height, set once by the constructor.
 */
package app.event;

public final class Dimensions {

    public final int       width;

    public final int       height;

    public Dimensions(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
}
