/*
 * Two switch lookup tables, built once when the class loads. The status table numbers NO_REQUEST,
 * ALREADY_MEMBER and REQUESTED as 1, 2 and 3. That order differs from GroupRequestStatusSwitchMap,
 * so each table fits only the switch built against it.
 */
package app.groups;

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus;

public abstract class GroupsSwitchMaps {
    public static final int[] $SwitchMap$jp$co$mixi$fenleno$data$entity$GroupRequestStatus;
    public static final int[] $SwitchMap$app$groups$GroupListKind;

    static {
        int[] iArr = new int[GroupRequestStatus.values().length];
        try {
            iArr[GroupRequestStatus.NO_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[GroupRequestStatus.ALREADY_MEMBER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[GroupRequestStatus.REQUESTED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$jp$co$mixi$fenleno$data$entity$GroupRequestStatus = iArr;
        // SEARCH_RESULT gets no entry, so its slot stays 0 and a switch through this table sends
        // it to the default branch.
        int[] iArr2 = new int[GroupListKind.values().length];
        try {
            iArr2[GroupListKind.RECOMMENDED_GROUPS.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[GroupListKind.ACCOUNT_RECOMMENDED_GROUPS.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$app$groups$GroupListKind = iArr2;
    }
}
