/*
 * Holds one table that turns a GroupRequestStatus ordinal into a case number (NO_REQUEST 1,
 * ALREADY_MEMBER 2, REQUESTED 3), so a switch over the status can branch on a plain int.
 */
package app.profile.group;

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus;

// Ordinal lookup table for switches over GroupRequestStatus.
public abstract class RequestStatusSwitchMap {
    public static final int[] $SwitchMap$jp$co$mixi$fenleno$data$entity$GroupRequestStatus;

    static {
        int[] iArr = new int[GroupRequestStatus.values().length];
        // Each store is guarded separately, so a constant missing at run time only leaves its slot
        // at 0, which matches no case, instead of failing class initialisation.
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
    }
}
