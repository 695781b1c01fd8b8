/*
 * A FrameLayout that at construction makes one Random and fixes an icon size in pixels from its
 * own context; both fields are final, so the size is not recomputed for this view afterwards.
 */
package jp.co.oblato.fenleno.live.audience;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AndroidExtensionsKt;

@StabilityInferred(parameters = 0)
public final class CheersView extends FrameLayout {
    public final Random random;

    public final float iconSizePx;

    public CheersView(Context context, AttributeSet attrs) {
        super(context, attrs);

        random = new Random();

        Intrinsics.checkNotNullParameter(context, "context");
        // Read after super() has run, so the view's own context is already set.
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // 48dp converted to pixels
        iconSizePx = AndroidExtensionsKt.dpToPxFloat(48, context2);
    }
}
