/*
 * Adapts Material Slider changes for two kinds of target, chosen by index. A seek listener gets
 * the value as an int together with the slider's fromUser flag. An inverse-binding listener is
 * told to read the value back.
 */
package app.ui.binding2;

import androidx.databinding.InverseBindingListener;

import app.callback.SeekListener;
import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;


public final class SliderChangeListener implements Slider.OnChangeListener {

    public final int index;
    public final Object target;

    public SliderChangeListener(Object obj, int i2) {
        this.index = i2;
        this.target = obj;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean z2) {
        int i2 = this.index;
        Object obj = this.target;
        switch (i2) {
            case 0:
                SeekListener listener = (SeekListener) obj;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                // The cast truncates toward zero, e.g. 42.9f becomes 42.
                int i3 = (int) value;
                listener.onSeek(i3, z2);
                break;
            default:
                // Any index other than 0 expects an InverseBindingListener, and a target of the
                // other type fails this cast.
                InverseBindingListener inverseBindingListener = (InverseBindingListener) obj;
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                inverseBindingListener.onChange();
                break;
        }
    }
}
