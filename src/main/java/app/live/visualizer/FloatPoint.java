/*
 * A mutable x/y float pair; the no-argument constructor leaves both at 0.
 */
package app.live.visualizer;

public final class FloatPoint {
    public float x;
    public float y;

    public FloatPoint(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    public FloatPoint() {
    }
}
