package meter;

import app.dialog2.AudioSettingsDialog;

import views.MeterListener;

/**
 * The audio settings layout's meter listener: a step picked on the tempo meter goes to the
 * dialog it is pointed at, as the tempo step buttons do.
 */
public final class MeterListenerImpl implements MeterListener {
    public AudioSettingsDialog value;

    @Override
    public void onMeterValueSelected(int value) {
        this.value.setPlaybackSpeed(value);
    }
}
