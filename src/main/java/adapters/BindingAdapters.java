package adapters;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.slider.Slider;

/** Binding adapters of the Material Slider that the layouts bind two-way. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Tells the two-way binding each time the slider's value changes. */
    public static void setSliderValueListener(Slider slider, InverseBindingListener listener) {
        if (listener != null) {
            slider.addOnChangeListener((s, value, fromUser) -> listener.onChange());
        }
    }
}
