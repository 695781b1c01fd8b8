/*
 * Static table that turns a WorkInfo.State ordinal into a case number for switches, with RUNNING,
 * SUCCEEDED, FAILED, BLOCKED and CANCELLED as cases 1 to 5.
 */
package app.export;

import androidx.work.WorkInfo;

public abstract class WorkStateSwitchMap {
    // Maps each WorkInfo.State ordinal to its case index in enum switches.
    public static final int[] $SwitchMap$androidx$work$WorkInfo$State;

    static {
        // Sized by the enum's constant count at runtime; states given no case, such as ENQUEUED,
        // keep 0 and so match none of the cases.
        int[] map = new int[WorkInfo.State.values().length];
        try {
            map[WorkInfo.State.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[WorkInfo.State.SUCCEEDED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[WorkInfo.State.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[WorkInfo.State.BLOCKED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[WorkInfo.State.CANCELLED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$work$WorkInfo$State = map;
    }
}
