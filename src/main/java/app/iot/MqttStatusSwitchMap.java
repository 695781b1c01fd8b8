/*
 * Maps each AWS IoT MQTT client status, by ordinal, to a switch case number: Connecting 1,
 * Reconnecting 2, Connected 3, ConnectionLost 4. The array is filled once in the static
 * initializer and then published through the final field.
 */
package app.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

/* Ordinal lookup table for switch statements over the MQTT client status. */
public abstract class MqttStatusSwitchMap {
    public static final int[] $SwitchMap$com$amazonaws$mobileconnectors$iot$AWSIotMqttClientStatusCallback$AWSIotMqttClientStatus;

    static {
        // Any status not listed keeps 0, which sends a switch to its default branch.
        int[] ordinals = new int[AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.values().length];
        // Each constant has its own try, so one missing at run time leaves only its slot at 0
        // while the rest still map.
        try {
            ordinals[AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Reconnecting.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$amazonaws$mobileconnectors$iot$AWSIotMqttClientStatusCallback$AWSIotMqttClientStatus = ordinals;
    }
}
