/*
 * Builds two ordinal-to-case tables in one static block. The GroupRequestStatus table gives the
 * same numbers as the single-table class, and the JoinButtonState table gives ALREADY_MEMBER 1 and
 * REQUESTED 2.
 */
package app.profile.group;

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus;

// Ordinal lookup tables for switches over GroupRequestStatus and JoinButtonState.
public abstract class RequestStatusSwitchMaps {
    public static final int[] $SwitchMap$jp$co$mixi$fenleno$data$entity$GroupRequestStatus;
    public static final int[] $SwitchMap$usergroup$JoinButtonState;

    static {
        int[] iArr = new int[GroupRequestStatus.values().length];
        // A constant missing at run time only leaves its slot at 0 rather than stopping the other
        // entries from being filled.
        try {
            iArr[GroupRequestStatus.NO_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GroupRequestStatus.ALREADY_MEMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GroupRequestStatus.REQUESTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$jp$co$mixi$fenleno$data$entity$GroupRequestStatus = iArr;
        // NO_REQUEST gets no entry, so its slot stays 0 and a switch using this table sends it to
        // the default branch.
        int[] iArr2 = new int[JoinButtonState.values().length];
        try {
            iArr2[JoinButtonState.ALREADY_MEMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[JoinButtonState.REQUESTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$usergroup$JoinButtonState = iArr2;
    }
}
