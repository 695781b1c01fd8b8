/*
 * Abstract drawable that must also implement Drawable.Callback; it adds nothing else.
 */
package app.animation;

import android.graphics.drawable.Drawable;

public abstract class CallbackDrawable extends BaseDrawable implements Drawable.Callback {
}
