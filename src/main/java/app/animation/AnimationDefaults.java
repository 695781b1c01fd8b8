/*
 * Holds one shared LinearInterpolator that the animators here reuse, such as the opacity fade.
 */
package app.animation;

import android.view.animation.LinearInterpolator;

public abstract class AnimationDefaults {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
}
