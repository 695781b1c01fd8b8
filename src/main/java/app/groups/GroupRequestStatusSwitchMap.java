/*
 * Lookup table from GroupRequestStatus ordinals to case numbers 1 to 3 for switch statements. If a
 * constant is absent at run time, the NoSuchFieldError is swallowed and its slot stays 0, so such
 * a switch sends it to its default branch.
 */
package app.groups;

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus;

public abstract class GroupRequestStatusSwitchMap {
    public static final int[] $SwitchMap$jp$co$mixi$fenleno$data$entity$GroupRequestStatus;

    static {
        int[] iArr = new int[GroupRequestStatus.values().length];
        try {
            iArr[GroupRequestStatus.ALREADY_MEMBER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[GroupRequestStatus.REQUESTED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[GroupRequestStatus.NO_REQUEST.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$jp$co$mixi$fenleno$data$entity$GroupRequestStatus = iArr;
    }
}
