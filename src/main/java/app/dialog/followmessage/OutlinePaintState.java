package app.dialog.followmessage;

import android.graphics.Paint;

public final class OutlinePaintState {
    public final Paint strokePaint = new Paint(1);
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float strokeWidth;

    {
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // Flag 1 is ANTI_ALIAS_FLAG, and -1 is 0xFFFFFFFF, opaque white.
        this.strokePaint.setColor(-1);
    }
}
