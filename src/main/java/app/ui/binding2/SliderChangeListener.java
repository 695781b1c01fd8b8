package app.ui.binding2;

import androidx.databinding.InverseBindingListener;

import com.android.billingclient.api.o_2;
import com.google.android.material.slider.Slider;

import app.settings.v_2;

import progress.ProgressHandler;

import seek.SeekListener;

import slider.SliderValueCallback;

/**
 * Index 0 forwards slider values to a listener as ints. Any other index only tells an inverse
 * binding that the value changed.
 */
public final class SliderChangeListener implements SliderValueCallback {

    public final int index;
    public final Object target;

    public SliderChangeListener(Object obj, int i2) {
        this.index = i2;
        this.target = obj;
    }

    public final void onValueChanged(Slider slider, float value, boolean z2) {
        int i2 = this.index;
        Object obj = this.target;
        switch (i2) {
            case 0:
                BadgeToggleListener listener = (BadgeToggleListener) obj;
                v_2.o(listener, "$listener");
                v_2.o(slider, "<anonymous parameter 0>");
                // The cast truncates toward zero, so 12.9 becomes 12.
                int i3 = (int) value;
                o_2 title = (o_2) listener;
                // An a of 5 sends the value to a ProgressHandler, and any other a treats c as a
                // SeekListener. If c has the other type, the cast throws ClassCastException.
                switch (title.a) {
                    case 5:
                        ((ProgressHandler) title.c).onProgressChanged(i3, z2);
                        break;
                    default:
                        ((SeekListener) title.c).onSeek(i3, z2);
                        break;
                }
                break;
            default:
                InverseBindingListener inverseBindingListener = (InverseBindingListener) obj;
                v_2.o(slider, "<anonymous parameter 0>");
                inverseBindingListener.onChange();
                break;
        }
    }
}
