package app.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.ui.AndroidExtensionsKt;

import kotlin.jvm.functions.Function0;

/**
 * A lyrics line's lazily built paint (kind 2, the only one its callers pass): the ruby paint that
 * draws the small reading above the lyrics, bold at 10dp.
 */
public final class DialogDefaults implements Function0<Object> {
    private final Context context;
    private final int kind;

    public DialogDefaults(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(AndroidExtensionsKt.dpToPxFloat(10, context));
        return paint;
    }
}
