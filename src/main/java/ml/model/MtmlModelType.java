/*
 * Enumerates two model types and maps each one to two fixed strings: an upper-case use-case name
 * and a lower-case key.
 */
package ml.model;

import kotlin.NoWhenBranchMatchedException;

public enum MtmlModelType {
    MTML_INTEGRITY_DETECT,
    MTML_APP_EVENT_PREDICTION;

    /**
     * Returns the constant's own name for integrity detection, but the shortened
     * MTML_APP_EVENT_PRED for app event prediction.
     */
    public final String toUseCase() {
        switch (this) {
            case MTML_INTEGRITY_DETECT:
                return "MTML_INTEGRITY_DETECT";
            case MTML_APP_EVENT_PREDICTION:
                return "MTML_APP_EVENT_PRED";
            default:
                // Unreachable while both constants have a case.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * For example, MTML_APP_EVENT_PREDICTION gives app_event_pred.
     */
    public final String toKey() {
        switch (this) {
            case MTML_INTEGRITY_DETECT:
                return "integrity_detect";
            case MTML_APP_EVENT_PREDICTION:
                return "app_event_pred";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

}
