/*
 * Empty abstract Drawable base; subclasses supply all drawing behaviour.
 */
package app.animation;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {
}
