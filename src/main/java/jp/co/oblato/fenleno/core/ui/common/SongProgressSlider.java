package jp.co.oblato.fenleno.core.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.Slider;

import app.ui.AndroidExtensionsKt;

@StabilityInferred(parameters = 0)
public final class SongProgressSlider extends Slider {
    @Override
    public void setValue(float value) {
        // Out-of-range values are clamped to valueFrom or valueTo here instead of reaching
        // Slider's own range validation.
        if (value < getValueFrom()) {
            super.setValue(getValueFrom());
            return;
        }
        if (value > getValueTo()) {
            super.setValue(getValueTo());
            return;
        }
        super.setValue(value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled slider hides its thumb by setting the radius to 0. An enabled slider gets an
        // 8 dp radius.
        setThumbRadius(enabled ? AndroidExtensionsKt.dpToPx(8, getContext()) : 0);
    }


    /**
     * @param context the Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public SongProgressSlider(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A step size of 1 limits the slider to whole-unit steps from valueFrom.
        setStepSize(1);
        // ラベルを非表示に
        setLabelBehavior(LabelFormatter.LABEL_GONE);
    }
}
