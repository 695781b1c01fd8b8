/*
 * Holds an anti-aliased white stroke Paint and mutable alpha, target alpha, centre and radius
 * fields, all zero until set.
 */
package app.dialog.followmessage;

import android.graphics.Color;
import android.graphics.Paint;

public final class OutlinePaintState {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float targetAlpha;
    public float alpha;
    public float centerX;
    public float centerY;
    public float radius;

    {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.WHITE);
    }
}
