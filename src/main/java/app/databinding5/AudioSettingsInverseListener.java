/*
 * Carries changes made on the audio settings widgets back into AudioSettingsViewModel, the reverse
 * half of two-way data binding. One instance is created per bound widget, with the binding and a
 * fixed sourceId. When data binding calls onChange, the switch picks the widget by that id, reads
 * its current slider value or checked state, and stores it in the matching LiveData. The model is
 * read from the binding at call time, so a model swapped in later receives the writes.
 */
package app.databinding5;

import androidx.databinding.InverseBindingListener;

import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel;

public final class AudioSettingsInverseListener implements InverseBindingListener {
    /**
     * Fixed per instance; it selects which widget-to-LiveData pair onChange handles, so one class
     * serves every two-way widget of the layout.
     */
    public final int sourceId;
    /**
     * Read afresh on each onChange, so the widgets and the current viewModel always come from this
     * one binding.
     */
    public final FragmentAudioSettingsBindingImpl binding;
    @Override
    public final void onChange() {
        FragmentAudioSettingsBindingImpl binding = this.binding;
        // Each widget writes the LiveData the binding reads it from: the video offset slider
        // (mboundView11) writes selectedSource, which its step buttons also change.
        switch (this.sourceId) {
            // If either the binding's viewModel or the targeted LiveData is null, the widget value
            // is dropped without error, and the view keeps showing a value the model never
            // received.
            case 0: {
                float f = binding.mboundView1.getValue();
                AudioSettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    if (viewModel.firstSliderValue != null) {
                        viewModel.firstSliderValue.setValue(f);
                    }
                }
                break;
            }
            case 1: {
                float f = binding.mboundView11.getValue();
                AudioSettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    if (viewModel.selectedSource != null) {
                        viewModel.selectedSource.setValue(f);
                    }
                }
                break;
            }
            case 2: {
                float f = binding.mboundView3.getValue();
                AudioSettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    if (viewModel.secondSliderValue != null) {
                        viewModel.secondSliderValue.setValue(f);
                    }
                }
                break;
            }
            case 3: {
                float f = binding.mboundView32.getValue();
                AudioSettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    if (viewModel.selectedPitch != null) {
                        viewModel.selectedPitch.setValue(f);
                    }
                }
                break;
            }
            case 4: {
                float f = binding.mboundView5.getValue();
                AudioSettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    if (viewModel.reverb != null) {
                        viewModel.reverb.setValue(f);
                    }
                }
                break;
            }
            case 5: {
                // The two toggle cases read isChecked instead of a float, so monitorEnabled and
                // toggleEnabled receive Boolean values.
                boolean b = binding.mboundView7.isChecked();
                AudioSettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    if (viewModel.monitorEnabled != null) {
                        viewModel.monitorEnabled.setValue(b);
                    }
                }
                break;
            }
            // Any id outside 0 to 5, negative ones included, writes mboundView8 into
            // toggleEnabled.
            default: {
                boolean b = binding.mboundView8.isChecked();
                AudioSettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    if (viewModel.toggleEnabled != null) {
                        viewModel.toggleEnabled.setValue(b);
                    }
                }
                break;
            }
        }
    }
    /**
     * Argument order is binding first, then id, the reverse of the field order; swapping them does
     * not compile, because the types differ.
     */
    public AudioSettingsInverseListener(FragmentAudioSettingsBindingImpl binding, int sourceId) {
        this.sourceId = sourceId;
        this.binding = binding;
    }
}
