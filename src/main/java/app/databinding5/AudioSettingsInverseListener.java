package app.databinding5;

import androidx.databinding.InverseBindingListener;

import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel;

/**
 * Copies a widget's current value back into the view model; sourceId picks the widget and its
 * LiveData.
 */
public final class AudioSettingsInverseListener implements InverseBindingListener {
    public final int sourceId;
    public final FragmentAudioSettingsBindingImpl binding;
    @Override
    public final void onChange() {
        FragmentAudioSettingsBindingImpl binding = this.binding;
        // The pairing follows the code, not the names: tempoSlider to micVolume, volumeSlider to
        // bgmVolume, pitchSlider to volume, reverbSlider to selectedPitch and echoSlider to
        // reverb.
        switch (this.sourceId) {
            case 0: {
                float f = binding.tempoSlider.getValue();
                AudioSettingsViewModel viewModel = binding.viewModel;
                // A null view model or LiveData drops the change without error, and the widget
                // keeps its value.
                if (viewModel != null) {
                    if (viewModel.micVolume != null) {
                        // LiveData.setValue must run on the main thread.
                        viewModel.micVolume.setValue(f);
                    }
                }
                break;
            }
            case 1: {
                float f = binding.volumeSlider.getValue();
                AudioSettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    if (viewModel.bgmVolume != null) {
                        viewModel.bgmVolume.setValue(f);
                    }
                }
                break;
            }
            case 2: {
                float f = binding.pitchSlider.getValue();
                AudioSettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    if (viewModel.volume != null) {
                        viewModel.volume.setValue(f);
                    }
                }
                break;
            }
            case 3: {
                float f = binding.reverbSlider.getValue();
                AudioSettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    if (viewModel.selectedPitch != null) {
                        viewModel.selectedPitch.setValue(f);
                    }
                }
                break;
            }
            case 4: {
                float f = binding.echoSlider.getValue();
                AudioSettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    if (viewModel.reverb != null) {
                        viewModel.reverb.setValue(f);
                    }
                }
                break;
            }
            case 5: {
                boolean b = binding.monitorSwitch.isChecked();
                AudioSettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    if (viewModel.monitorEnabled != null) {
                        viewModel.monitorEnabled.setValue(b);
                    }
                }
                break;
            }
            // Any id outside 0 to 5, negative ones included, writes toggleSwitch into
            // toggleEnabled.
            default: {
                boolean b = binding.toggleSwitch.isChecked();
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
     * The listener holds a strong reference to the binding.
     */
    public AudioSettingsInverseListener(FragmentAudioSettingsBindingImpl binding, int sourceId) {
        this.sourceId = sourceId;
        this.binding = binding;
    }
}
