package views;

/** Told which of the meter's eleven steps the user picked. */
public interface MeterListener {
    void onMeterValueSelected(int value);
}
