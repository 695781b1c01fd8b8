package app.tasks;

import com.airbnb.epoxy.t0_2;

public abstract class TaskUtils {
    /**
     * CompletionDispatcher's kind 0 constructor uses this EditGroupUiState as its Executor.
     */
    public static final EditGroupUiState defaultHandler = new EditGroupUiState();

    public static final t0_2 factory = new t0_2(1);
}
