/*
 * Abstract callback drawable with a mutable int index; subclasses must implement invalidateSelf.
 */
package app.animation;

public abstract class IndexedDrawable extends CallbackDrawable {
    public int index;

    @Override
    public abstract void invalidateSelf();
}
