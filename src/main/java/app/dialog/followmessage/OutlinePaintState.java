package app.dialog.followmessage;

import android.graphics.Paint;

public final class OutlinePaintState {
    public final Paint paint = new Paint(1);
    public float targetAlpha;
    public float alpha;
    public float centerX;
    public float centerY;
    public float radius;

    {
        this.paint.setStyle(Paint.Style.STROKE);
        // Flag 1 is ANTI_ALIAS_FLAG, and -1 is 0xFFFFFFFF, opaque white.
        this.paint.setColor(-1);
    }
}
