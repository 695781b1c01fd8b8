/*
 * Three audio route states: wired headphones, wireless headphones, or disconnected.
 */
package app.audio;

public enum AudioRouteState {
    WIRED_HEADPHONE_CONNECTED,
    WIRELESS_HEADPHONE_CONNECTED,
    DISCONNECTED,
}
