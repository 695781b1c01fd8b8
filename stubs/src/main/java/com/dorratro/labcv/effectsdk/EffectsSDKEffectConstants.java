package com.dorratro.labcv.effectsdk;

/** Stand-in for the effects SDK's event codes and rotations (the SDK is not served). */
public final class EffectsSDKEffectConstants {
    public enum GestureEventCode {
        TAP(0), PAN(1), ROTATE(2), SCALE(3), LONG_PRESS(4), DOUBLE_CLICK(5);

        public final int code;

        GestureEventCode(int code) {
            this.code = code;
        }
    }

    public enum TouchEventCode {
        BEGAN(0), MOVED(1), STATIONARY(2), ENDED(3), CANCELLED(4);

        public final int code;

        TouchEventCode(int code) {
            this.code = code;
        }
    }

    public enum Rotation {
        CLOCKWISE_ROTATE_0, CLOCKWISE_ROTATE_90, CLOCKWISE_ROTATE_180, CLOCKWISE_ROTATE_270
    }
}
