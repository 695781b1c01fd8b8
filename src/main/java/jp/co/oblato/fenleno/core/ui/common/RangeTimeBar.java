package jp.co.oblato.fenleno.core.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.OptIn;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.DefaultTimeBar;

@OptIn(markerClass = UnstableApi.class)
@StabilityInferred(parameters = 0)
public final class RangeTimeBar extends DefaultTimeBar {
    /**
     * Unlike PlayerTimeBar, this delay is fixed and does not depend on bar width or duration.
     */
    @Override
    public long getPreferredUpdateDelay() {
        // 33ms ごと（約 30FPS 相当）に更新する
        return 33;
    }

    /**
     * Creates a new time bar.
     *
     * @param context The context.
     * @param attrs The attrs.
     */
    public RangeTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
